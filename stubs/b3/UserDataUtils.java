package b3;

import android.content.Context;

/**
 * Stand-in for an R8-renamed SDK that VpnApp initialises once at start (its library is not known and
 * not served); it keeps the application context it is given.
 */
public final class UserDataUtils {
    public static Context context;

    private UserDataUtils() {}

    public static void initialize(Context appContext, Object listener) {
        context = appContext.getApplicationContext();
    }
}
