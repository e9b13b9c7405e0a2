package app.vpn.servers;

import com.valtavo.data.repositories.VpnZoneRepository;

import app.util2.LogUtils;

/**
 * Only captures a VpnZoneRepository; all behavior comes from LogUtils.
 */
public final class RegionLambdaOne extends LogUtils {
    public final VpnZoneRepository vpnZoneRepository;
    public RegionLambdaOne(VpnZoneRepository vpnZoneRepository) {
        super(1);
        this.vpnZoneRepository = vpnZoneRepository;
    }
}
