package app.vpn.servers;

import com.valtavo.data.repositories.UserPrefsStorage;

import app.util2.LogUtils;

/**
 * Only captures a UserPrefsStorage; all behavior comes from LogUtils.
 */
public final class SettingsLambdaFour extends LogUtils {

    public final UserPrefsStorage userPrefsStorage;

    public SettingsLambdaFour(UserPrefsStorage userPrefsStorage) {
        super(1);
        this.userPrefsStorage = userPrefsStorage;
    }
}
