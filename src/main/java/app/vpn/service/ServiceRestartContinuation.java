/*
 * Carries suspension data for OneSVpnService.restart. When resumed, it saves the result, sets the
 * top bit of labelState, and calls restart again with the owner, false and itself.
 */
package app.vpn.service;

import com.valtavo.onesvpn.services.OneSVpnService;

public final class ServiceRestartContinuation extends Dd.c_2 {
    public OneSVpnService service;
    public Object result;
    public final OneSVpnService owner;
    public int labelState;

    public ServiceRestartContinuation(OneSVpnService oneSVpnService, Dd.c_2 continuation) {
        super(continuation);
        this.owner = oneSVpnService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return OneSVpnService.restart(this.owner, false, this);
    }
}
