/*
 * Click listener that passes the stored owner and the clicked view to a static t1_2 handler: kind
 * 0 uses t1_2.a and any other kind uses t1_2.b.
 */
package app.dispatch3;

import android.view.View;

import yads.t1_2;

public final class ClickAdapter implements View.OnClickListener {
    public final int kind;
    public final t1_2 target;

    /**
     * The owner is stored in the field named target.
     */
    public ClickAdapter(t1_2 owner, int i) {
        this.kind = i;
        this.target = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                t1_2.a(this.target, view);
                return;
            default:
                t1_2.b(this.target, view);
                return;
        }
    }
}
