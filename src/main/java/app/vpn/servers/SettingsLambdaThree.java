package app.vpn.servers;

import com.valtavo.data.repositories.UserPrefsStorage;

import app.util2.LogUtils;

/**
 * Only captures a UserPrefsStorage; all behavior comes from LogUtils.
 */
public final class SettingsLambdaThree extends LogUtils {
    public final UserPrefsStorage userPrefsStorage;
    public SettingsLambdaThree(UserPrefsStorage userPrefsStorage) {
        super(1);
        this.userPrefsStorage = userPrefsStorage;
    }
}
