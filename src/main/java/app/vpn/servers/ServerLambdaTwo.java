package app.vpn.servers;

import com.valtavo.data.repositories.SessionRepository;

import app.util2.LogUtils;

/**
 * Only captures a SessionRepository; all behavior comes from LogUtils.
 */
public final class ServerLambdaTwo extends LogUtils {
    public final SessionRepository sessionRepository;
    public ServerLambdaTwo(SessionRepository sessionRepository) {
        super(1);
        this.sessionRepository = sessionRepository;
    }
}
