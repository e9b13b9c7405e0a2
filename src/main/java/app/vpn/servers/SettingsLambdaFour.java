package app.vpn.servers;

import com.valtavo.data.repositories.UserPrefsStorage;

import usecase.UseCase;

/**
 * Only captures a UserPrefsStorage; all behavior comes from it.
 */
public final class SettingsLambdaFour extends UseCase {

    public final UserPrefsStorage repository;

    public SettingsLambdaFour(UserPrefsStorage userPrefsStorage) {
        super(1);
        this.repository = userPrefsStorage;
    }
}
