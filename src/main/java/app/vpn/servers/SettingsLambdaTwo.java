package app.vpn.servers;

import com.valtavo.data.repositories.UsersMeRepository;

import app.util2.LogUtils;

/**
 * Only captures a UsersMeRepository; all behavior comes from LogUtils.
 */
public final class SettingsLambdaTwo extends LogUtils {
    public final UsersMeRepository usersMeRepository;
    public SettingsLambdaTwo(UsersMeRepository usersMeRepository) {
        super(1);
        this.usersMeRepository = usersMeRepository;
    }
}
