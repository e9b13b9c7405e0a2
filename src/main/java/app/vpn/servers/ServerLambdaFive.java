package app.vpn.servers;

import com.valtavo.data.repositories.VpnZoneRepository;

import usecase.UseCase;

/**
 * Only captures a VpnZoneRepository; all behavior comes from it.
 */
public final class ServerLambdaFive extends UseCase {
    public final VpnZoneRepository repository;
    public ServerLambdaFive(VpnZoneRepository vpnZoneRepository) {
        super(1);
        this.repository = vpnZoneRepository;
    }
}
