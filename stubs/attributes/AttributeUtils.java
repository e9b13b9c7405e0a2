package attributes;

import android.content.Context;
import android.util.TypedValue;

/** Stand-in for an R8-renamed Material helper: getInt reads an integer theme attribute, or the fallback. */
public final class AttributeUtils {
    private AttributeUtils() {}

    public static int getInt(int attr, Context context, int fallback) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_DEC) {
            return value.data;
        }
        return fallback;
    }
}
