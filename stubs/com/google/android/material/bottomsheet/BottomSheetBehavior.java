package com.google.android.material.bottomsheet;

import android.view.View;

/** Stand-in for Material's BottomSheetBehavior: the sheet's state, called members only. */
public class BottomSheetBehavior<V extends View> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    private int state = STATE_COLLAPSED;

    public void setState(int state) {
        // Any value is stored, with no check or animation; Material rejects the dragging and
        // settling states.
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
