package app.vpn.servers;

import com.valtavo.data.repositories.VpnZoneRepository;

import usecase.UseCase;

/**
 * Only captures a VpnZoneRepository; all behavior comes from it.
 */
public final class RegionLambdaOne extends UseCase {
    public final VpnZoneRepository repository;
    public RegionLambdaOne(VpnZoneRepository vpnZoneRepository) {
        super(1);
        this.repository = vpnZoneRepository;
    }
}
