package app.firestore;

/**
 * Lists which of add or remove target is set, else TARGETCHANGE_NOT_SET.
 */
public enum TargetChangeCase {
    ADD_TARGET,
    REMOVE_TARGET,
    TARGETCHANGE_NOT_SET;

}
