package app.vpn.servers;

import com.valtavo.data.repositories.VpnZoneRepository;

import app.util2.LogUtils;

/**
 * Only captures a VpnZoneRepository; all behavior comes from LogUtils.
 */
public final class ServerLambdaFive extends LogUtils {
    public final VpnZoneRepository vpnZoneRepository;
    public ServerLambdaFive(VpnZoneRepository vpnZoneRepository) {
        super(1);
        this.vpnZoneRepository = vpnZoneRepository;
    }
}
