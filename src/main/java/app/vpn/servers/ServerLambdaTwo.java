package app.vpn.servers;

import com.valtavo.data.repositories.SessionRepository;

import usecase.UseCase;

/**
 * Only captures a SessionRepository; all behavior comes from it.
 */
public final class ServerLambdaTwo extends UseCase {
    public final SessionRepository repository;
    public ServerLambdaTwo(SessionRepository sessionRepository) {
        super(1);
        this.repository = sessionRepository;
    }
}
