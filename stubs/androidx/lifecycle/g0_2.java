// Stand-in for an R8-renamed helper class of the shipped build (androidx.lifecycle.g0_2): the
// string-building helpers that the app's code calls, written from those calls.
package androidx.lifecycle;

public final class g0_2 {

    private g0_2() {
    }

    /**
     * The error code written into a VAST error-tracking URL for a loader failure code (Http1Codec kind 2). How
     * the SDK maps its codes cannot be seen from the caller, so the code is written as it is.
     */
    public static Integer a(int code) {
        return code;
    }

    /** first + number + second + last, as in "code=" + 2 + ", message=" + text. */
    public static String d(int number, String first, String second, String last) {
        return first + number + second + last;
    }

    /** Appends text, then value, to builder, and gives its string. */
    public static String f(long value, String text, StringBuilder builder) {
        return builder.append(text).append(value).toString();
    }

    /** Appends value, then text, to builder. */
    public static void q(Object value, StringBuilder builder, String text) {
        builder.append(value).append(text);
    }

    /** Writes name, opens a scope of the given code and bracket, and writes name2 inside it. */
    public static void t(com.velvovik.internal.JsonWriter writer, String name, int scope, String bracket, String name2) {
        writer.name(name).open(scope, bracket).name(name2);
    }

    /** Writes two named numbers. */
    public static void s(com.velvovik.internal.JsonWriter writer, String name, int value, String name2, int value2) {
        writer.name(name).value(value).name(name2).value(value2);
    }

    /** Appends the throwable's stack trace to builder and logs it as an error under tag. */
    public static void u(Throwable error, StringBuilder builder, String tag) {
        android.util.Log.e(tag, builder.append(android.util.Log.getStackTraceString(error)).toString());
    }

    /** Writes message and the throwable's stack trace to the mediation's log at the given level. */
    public static void w(String message, Throwable error, Object source, int level) {
        logging.LogUtils.log(source, message + android.util.Log.getStackTraceString(error), level);
    }
}
