/*
 * Two static maps keyed by the same three negative Integer codes are filled once, when the class
 * loads. messages gives advice text and names gives the constant name.
 */
package app.review;

import java.util.HashMap;

// Review flow error codes mapped to their descriptions and constant names.
public abstract class ReviewErrorCodes {

    public static final HashMap messages;

    public static final HashMap names;

    static {
        // Both maps share these boxed keys, so a lookup such as messages.get(-2) autoboxes to find
        // the invalid-request text, while an unlisted code returns null.
        Integer playStoreNotFoundCode = -1;
        Integer invalidRequestCode = -2;
        Integer internalErrorCode = -100;

        messages = new HashMap<Object, String>();
        messages.put(playStoreNotFoundCode, "The Play Store app is either not installed or not the official version.");
        messages.put(invalidRequestCode, "Call first requestReviewFlow to get the ReviewInfo.");
        messages.put(internalErrorCode, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");

        names = new HashMap<Object, String>();
        names.put(playStoreNotFoundCode, "PLAY_STORE_NOT_FOUND");
        names.put(invalidRequestCode, "INVALID_REQUEST");
        names.put(internalErrorCode, "INTERNAL_ERROR");
    }
}
