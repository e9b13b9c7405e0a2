// Stand-in for com.apkmanager.dialog.abror, outside code that HomeActivity calls once with itself before its
// onCreate. Nothing in the project says what it does with the activity, so the stand-in leaves it as it is.
package com.apkmanager.dialog;

import android.app.Activity;

public final class abror {
    private abror() {
    }

    public static void sD(Activity activity) {
    }
}
