package app.vpn.servers;

import com.valtavo.data.repositories.UsersMeRepository;

import app.util2.LogUtils;

/**
 * Only captures a UsersMeRepository; all behavior comes from LogUtils.
 */
public final class RegionLambdaThree extends LogUtils {
    public final UsersMeRepository usersMeRepository;
    public RegionLambdaThree(UsersMeRepository usersMeRepository) {
        super(1);
        this.usersMeRepository = usersMeRepository;
    }
}
