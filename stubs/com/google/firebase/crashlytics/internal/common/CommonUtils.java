package com.google.firebase.crashlytics.internal.common;

import java.io.File;

/** Stand-in for Firebase Crashlytics' device checks (not served by Maven Central); called members only. */
public final class CommonUtils {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};

    private CommonUtils() {}

    /** True when a su binary or the Superuser app is installed. */
    public static boolean isRooted() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
