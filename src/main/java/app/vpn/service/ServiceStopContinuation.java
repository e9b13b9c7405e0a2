/*
 * Carries suspension data for OneSVpnService.stop. When resumed, it stores the result, sets the
 * top bit of labelState, reads the static OneSVpnService.state into a local, and calls stop with
 * itself.
 */
package app.vpn.service;

import com.valtavo.onesvpn.services.OneSVpnService;

public final class ServiceStopContinuation extends Dd.c_2 {
    public OneSVpnService service;
    public Object result;
    public final OneSVpnService owner;
    public int labelState;

    public ServiceStopContinuation(OneSVpnService oneSVpnService, Dd.c_2 continuation) {
        super(continuation);
        this.owner = oneSVpnService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        int state = OneSVpnService.state;
        return this.owner.stop(this);
    }
}
