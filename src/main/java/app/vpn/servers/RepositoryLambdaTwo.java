package app.vpn.servers;

import com.valtavo.data.repositories.AppPreferencesRepository;

import usecase.UseCase;

/**
 * Only captures an AppPreferencesRepository; all behavior comes from it.
 */
public final class RepositoryLambdaTwo extends UseCase {
    public final AppPreferencesRepository repository;
    public RepositoryLambdaTwo(AppPreferencesRepository appPreferencesRepository) {
        super(1);
        this.repository = appPreferencesRepository;
    }
}
