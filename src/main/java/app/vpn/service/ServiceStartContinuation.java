/*
 * Carries suspension data for OneSVpnService.start and has slots for a profile and a service. When
 * resumed, it saves the result, sets the top bit of labelState, and calls start again with a null
 * profile and itself.
 */
package app.vpn.service;

import com.valtavo.onesvpn.services.OneSVpnService;

import vpnconfig.VpnProfile;

public final class ServiceStartContinuation extends Dd.c_2 {
    public VpnProfile profile;
    public OneSVpnService service;
    public Object result;
    public final OneSVpnService owner;
    public int labelState;

    public ServiceStartContinuation(OneSVpnService oneSVpnService, Dd.c_2 continuation) {
        super(continuation);
        this.owner = oneSVpnService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return OneSVpnService.start(this.owner, (VpnProfile) null, this);
    }
}
