/*
 * Carries suspension data for OneSVpnService.checkStatus. When resumed, it stores the result, sets
 * the top bit of labelState, reads the static OneSVpnService.state into a local, and calls
 * checkStatus with itself.
 */
package app.vpn.service;

import com.valtavo.onesvpn.services.OneSVpnService;

public final class ServiceStatusContinuation extends Dd.c_2 {
    public Object service;
    public Object result;
    public final OneSVpnService owner;
    public int labelState;

    public ServiceStatusContinuation(OneSVpnService oneSVpnService, Dd.c_2 continuation) {
        super(continuation);
        this.owner = oneSVpnService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        int state = OneSVpnService.state;
        return this.owner.checkStatus(this);
    }
}
