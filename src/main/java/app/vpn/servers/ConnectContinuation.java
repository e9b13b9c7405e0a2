/*
 * Suspension state for AppUpdateManager.connect, holding a saved manager, the current label and
 * the value resumed with. invokeSuspend records that value and re-enters connect with this object.
 */
package app.vpn.servers;

import app.continuations.impl.ContinuationImpl;

public final class ConnectContinuation extends ContinuationImpl {
    public AppUpdateManager savedAppUpdateManager;

    public final AppUpdateManager appUpdateManager;

    public Object result;

    public int label;

    public ConnectContinuation(AppUpdateManager appUpdateManager, ContinuationImpl completion) {
        super(completion);
        this.appUpdateManager = appUpdateManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call so the suspend function continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.appUpdateManager.connect(this);
    }
}
