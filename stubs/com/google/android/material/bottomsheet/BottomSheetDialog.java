package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for Material's BottomSheetDialog: a dialog with its sheet behaviour. */
public class BottomSheetDialog extends Dialog {
    private final BottomSheetBehavior<FrameLayout> behavior = new BottomSheetBehavior<>();

    public BottomSheetDialog(Context context) {
        super(context);
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }
}
