/*
 * Lists which listen response field is set, or RESPONSETYPE_NOT_SET.
 */
package app.firestore;

public enum ListenResponseCase {
    TARGET_CHANGE,
    DOCUMENT_CHANGE,
    DOCUMENT_DELETE,
    DOCUMENT_REMOVE,
    FILTER,
    RESPONSETYPE_NOT_SET;

}
