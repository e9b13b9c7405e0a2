package app.vpn.servers;

import com.valtavo.data.repositories.VpnZoneRepository;

import app.util2.LogUtils;

/**
 * Only captures a VpnZoneRepository; all behavior comes from LogUtils.
 */
public final class SettingsLambdaFive extends LogUtils {
    public final VpnZoneRepository vpnZoneRepository;
    public SettingsLambdaFive(VpnZoneRepository vpnZoneRepository) {
        super(1);
        this.vpnZoneRepository = vpnZoneRepository;
    }
}
