/*
 * Dialog dismiss listener whose single untyped target is read according to kind: kind 0 treats it
 * as fi0 and calls fi0.a, any other kind treats it as w_2 and calls w_2.a, each with the dismissed
 * dialog.
 */
package app.dispatch3;

import android.content.DialogInterface;

import com.vungle.ads.internal.presenter.w_2;

import yads.fi0;

public final class DismissAdapter implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    /**
     * The target's type is not checked here; if it does not match kind, onDismiss throws
     * ClassCastException.
     */
    public DismissAdapter(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                fi0.a((fi0) this.target, dialogInterface);
                return;
            default:
                w_2.a((w_2) this.target, dialogInterface);
                return;
        }
    }
}
