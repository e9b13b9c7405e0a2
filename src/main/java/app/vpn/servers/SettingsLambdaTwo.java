package app.vpn.servers;

import com.valtavo.data.repositories.UsersMeRepository;

import usecase.UseCase;

/**
 * Only captures a UsersMeRepository; all behavior comes from it.
 */
public final class SettingsLambdaTwo extends UseCase {
    public final UsersMeRepository repository;
    public SettingsLambdaTwo(UsersMeRepository usersMeRepository) {
        super(1);
        this.repository = usersMeRepository;
    }
}
