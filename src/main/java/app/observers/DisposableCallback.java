/*
 * Disposable that, on close, passes a stored owner and its paired argument to one of three static
 * methods chosen by kind. Kind 0 uses SightActionIsEnabledObserver with a View, 1 uses
 * ErrorCollector with a BiThunk, and any other kind uses ErrorModel with a SuspendFunction.
 */
package app.observers;

import functions.BiThunk;
import functions.SuspendFunction;

import android.view.View;

import com.yandex.div.core.Disposable;
import com.yandex.div.core.view2.SightActionIsEnabledObserver;
import com.yandex.div.core.view2.errors.ErrorCollector;
import com.yandex.div.core.view2.errors.ErrorModel;

public final class DisposableCallback implements Disposable {
    public final int kind;
    /**
     * Holds the owner for every kind, not only an ErrorCollector. The kind must match the runtime
     * types of both fields, or close throws ClassCastException.
     */
    public final Object errorCollector;
    public final Object observer;

    public DisposableCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.errorCollector = obj;
        this.observer = obj2;
    }

    @Override
    public final void close() {
        int i = this.kind;
        Object errorCollector = this.errorCollector;
        switch (i) {
            case 0:
                SightActionIsEnabledObserver.a((SightActionIsEnabledObserver) errorCollector, (View) this.observer);
                break;
            case 1:
                ErrorCollector.a((ErrorCollector) errorCollector, (BiThunk) this.observer);
                break;
            default:
                ErrorModel.a((ErrorModel) errorCollector, (SuspendFunction) this.observer);
                break;
        }
    }
}
