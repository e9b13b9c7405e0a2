/*
 * Dialog dismiss listener that keeps no state and hands the dismissed dialog to the static id.a.
 */
package app.dispatch3;

import android.content.DialogInterface;

import yads.id;

public final class DismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        id.a(dialogInterface);
    }
}
