/*
 * View factory that produces a view by forwarding to one static method picked by kind. Kinds 0 to
 * 17 each call a different DivViewCreator method on the stored object, and every other value calls
 * DivTabsBinder.d. Kind and target are fixed at construction, so every createView call on one
 * instance takes the same branch.
 */
package app.observers;

import android.view.View;

import com.yandex.div.core.view2.DivViewCreator;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.internal.viewpool.ViewFactory;

public final class ViewCreatorFactory implements ViewFactory {
    public final int kind;
    /**
     * Whatever its name says, this field must hold a DivTabsBinder when kind is outside 0 to 17.
     * The cast in createView throws ClassCastException if the object's type does not match the
     * kind.
     */
    public final Object divViewCreator;

    public ViewCreatorFactory(Object obj, int i) {
        this.kind = i;
        this.divViewCreator = obj;
    }

    @Override // com.yandex.div.internal.viewpool.ViewFactory
    public final View createView() {
        // For example, kind 5 calls DivViewCreator.k, kind 17 calls DivViewCreator.a, and kind 18
        // or -1 falls to the default branch.
        switch (this.kind) {
            case 0:
                return DivViewCreator.j((DivViewCreator) this.divViewCreator);
            case 1:
                return DivViewCreator.q((DivViewCreator) this.divViewCreator);
            case 2:
                return DivViewCreator.f((DivViewCreator) this.divViewCreator);
            case 3:
                return DivViewCreator.p((DivViewCreator) this.divViewCreator);
            case 4:
                return DivViewCreator.r((DivViewCreator) this.divViewCreator);
            case 5:
                return DivViewCreator.k((DivViewCreator) this.divViewCreator);
            case 6:
                return DivViewCreator.i((DivViewCreator) this.divViewCreator);
            case 7:
                return DivViewCreator.b((DivViewCreator) this.divViewCreator);
            case 8:
                return DivViewCreator.g((DivViewCreator) this.divViewCreator);
            case 9:
                return DivViewCreator.l((DivViewCreator) this.divViewCreator);
            case 10:
                return DivViewCreator.c((DivViewCreator) this.divViewCreator);
            case 11:
                return DivViewCreator.h((DivViewCreator) this.divViewCreator);
            case 12:
                return DivViewCreator.n((DivViewCreator) this.divViewCreator);
            case 13:
                return DivViewCreator.e((DivViewCreator) this.divViewCreator);
            case 14:
                return DivViewCreator.m((DivViewCreator) this.divViewCreator);
            case 15:
                return DivViewCreator.d((DivViewCreator) this.divViewCreator);
            case 16:
                return DivViewCreator.o((DivViewCreator) this.divViewCreator);
            case 17:
                return DivViewCreator.a((DivViewCreator) this.divViewCreator);
            default:
                return DivTabsBinder.d((DivTabsBinder) this.divViewCreator);
        }
    }
}
