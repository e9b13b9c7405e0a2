package app.vpn.servers;

import com.valtavo.data.repositories.UserPrefsStorage;

import usecase.UseCase;

/**
 * Only captures a UserPrefsStorage; all behavior comes from it.
 */
public final class SettingsLambdaThree extends UseCase {
    public final UserPrefsStorage repository;
    public SettingsLambdaThree(UserPrefsStorage userPrefsStorage) {
        super(1);
        this.repository = userPrefsStorage;
    }
}
