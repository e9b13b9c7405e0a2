package app.vpn.servers;

import com.valtavo.data.repositories.AppPreferencesRepository;

import app.util2.LogUtils;

/**
 * Only captures an AppPreferencesRepository; all behavior comes from LogUtils.
 */
public final class RepositoryLambdaTwo extends LogUtils {
    public final AppPreferencesRepository appPreferencesRepository;
    public RepositoryLambdaTwo(AppPreferencesRepository appPreferencesRepository) {
        super(1);
        this.appPreferencesRepository = appPreferencesRepository;
    }
}
