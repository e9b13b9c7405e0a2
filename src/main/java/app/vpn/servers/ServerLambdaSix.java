package app.vpn.servers;

import com.valtavo.data.repositories.FirestorePopupRepository;

import usecase.UseCase;

/**
 * Only captures a FirestorePopupRepository; all behavior comes from it.
 */
public final class ServerLambdaSix extends UseCase {
    public final FirestorePopupRepository repository;
    public ServerLambdaSix(FirestorePopupRepository firestorePopupRepository) {
        super(1);
        this.repository = firestorePopupRepository;
    }
}
