/*
 * When the dialog appears, its bottom sheet is expanded by setting the behavior to STATE_EXPANDED;
 * owner is only null-checked through getClass(), so a null owner throws before the sheet expands.
 */
package app.sheet;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetShowListener implements DialogInterface.OnShowListener {

    public final BottomSheetDialog dialog;
    public final SheetOwner owner;

    public SheetShowListener(BottomSheetDialog dialog, SheetOwner owner) {
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
     BottomSheetBehavior<FrameLayout> behavior = dialog.getBehavior();
     owner.getClass();
     behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
