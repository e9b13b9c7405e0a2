package app.firestore;

/**
 * Lists which write operation is set, else OPERATION_NOT_SET.
 */
public enum WriteOperationCase {
    UPDATE,
    DELETE,
    VERIFY,
    TRANSFORM,
    OPERATION_NOT_SET;

}
