package app.vpn.servers;

import com.valtavo.data.repositories.AppPreferencesRepository;

import usecase.UseCase;

/**
 * Only captures an AppPreferencesRepository; all behavior comes from it.
 */
public final class ServerLambdaThree extends UseCase {
    public final AppPreferencesRepository repository;
    public ServerLambdaThree(AppPreferencesRepository appPreferencesRepository) {
        super(1);
        this.repository = appPreferencesRepository;
    }
}
