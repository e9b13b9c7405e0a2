package app.vpn.servers;

import com.valtavo.data.repositories.TorreRiaRepository;

import usecase.UseCase;

/**
 * Only captures a TorreRiaRepository; all behavior comes from it.
 */
public final class ServerLambdaOne extends UseCase {
    public final TorreRiaRepository repository;
    public ServerLambdaOne(TorreRiaRepository torreRiaRepository) {
        super(1);
        this.repository = torreRiaRepository;
    }
}
