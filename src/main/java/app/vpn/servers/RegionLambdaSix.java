package app.vpn.servers;

import com.valtavo.data.repositories.TorreRiaRepository;

import usecase.UseCase;

/**
 * Only captures a TorreRiaRepository; all behavior comes from it.
 */
public final class RegionLambdaSix extends UseCase {
    public final TorreRiaRepository repository;
    public RegionLambdaSix(TorreRiaRepository torreRiaRepository) {
        super(1);
        this.repository = torreRiaRepository;
    }
}
