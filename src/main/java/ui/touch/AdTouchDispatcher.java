/*
 * Forwards each touch on a view to one of four static InMobiAdActivity handlers, chosen by the
 * mode fixed at construction, and returns that handler's result as the listener's consumed flag.
 */
package ui.touch;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class AdTouchDispatcher implements View.OnTouchListener {
    public final int mode;
    public final InMobiAdActivity activity;

    public AdTouchDispatcher(final InMobiAdActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (this.mode) {
            // Any mode other than 0, 1 or 2, for example 3, goes to d.
            default:
                return InMobiAdActivity.d(this.activity, view, motionEvent);
            case 2:
                return InMobiAdActivity.c(this.activity, view, motionEvent);
            case 1:
                return InMobiAdActivity.b(this.activity, view, motionEvent);
            case 0:
                return InMobiAdActivity.a(this.activity, view, motionEvent);
        }
    }
}
