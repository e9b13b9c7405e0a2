package helpers;

import android.content.Context;
import android.util.TypedValue;

/**
 * Stand-in for an R8-renamed Material helper: getBoolean reads a boolean theme attribute, or the fallback; text(index,
 * name, composer, changed) is a list's text item, showing the name.
 */
public final class ReflectionInvoker {
    private ReflectionInvoker() {}

    public static boolean getBoolean(int attr, Context context, boolean fallback) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return fallback;
    }

    public static void text(int index, String name, runtime.Composer composer, int changed) {
        composer.text(name);
    }
}
