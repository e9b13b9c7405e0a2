/*
 * Suspension state for RegisterVpnConnectionAction.invoke. It keeps two strings, two Integer codes
 * and a saved action across suspension points, together with the label and the last resumed value.
 * Resuming records the value and calls invoke again with this object.
 */
package app.vpn.servers;

import app.continuations.impl.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {

    public String name;

    public Object result;

    public final RegisterVpnConnectionAction registerVpnConnectionAction;

    public Integer secondCode;

    public RegisterVpnConnectionAction savedRegisterVpnConnectionAction;

    public int label;

    public String tag;

    public Integer firstCode;

    public LoadContinuation(RegisterVpnConnectionAction registerVpnConnectionAction, ContinuationImpl completion) {
        super(completion);
        this.registerVpnConnectionAction = registerVpnConnectionAction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call so the suspend function continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.registerVpnConnectionAction.invoke(this);
    }
}
