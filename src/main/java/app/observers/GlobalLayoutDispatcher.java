/*
 * Global layout listener that forwards each layout pass to a static method on its target, chosen
 * by kind: 0 for AccessibilityListDelegate, 1 for d_2, and any other value for
 * CustomizableMediaView.
 */
package app.observers;

import android.view.ViewTreeObserver;

import com.monetization.ads.nativeads.CustomizableMediaView;
import com.yandex.div.core.view2.AccessibilityListDelegate;

public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    /**
     * Arguments come as (target, kind). A kind that does not match the target's type fails with
     * ClassCastException on the first layout pass.
     */
    public GlobalLayoutDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                AccessibilityListDelegate.a((AccessibilityListDelegate) this.target);
                break;
            case 1:
                com.vungle.ads.internal.ui.view.d_2.a((com.vungle.ads.internal.ui.view.d_2) this.target);
                break;
            default:
                CustomizableMediaView.b((CustomizableMediaView) this.target);
                break;
        }
    }
}
