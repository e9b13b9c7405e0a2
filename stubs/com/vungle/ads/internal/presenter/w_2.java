package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

/** Stand-in for the Vungle SDK's R8-renamed presenter dialog holder (w_2); called members only. */
public interface w_2 {
    void onDialogDismissed(DialogInterface dialog);

    static void a(w_2 target, DialogInterface dialog) {
        target.onDialogDismissed(dialog);
    }

    void onDialogClick(DialogInterface dialog, int which);

    static void a(w_2 target, DialogInterface dialog, int which) {
        target.onDialogClick(dialog, which);
    }
}
