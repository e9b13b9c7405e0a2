package app.vpn.servers;

import com.valtavo.data.repositories.FirestorePopupRepository;

import app.util2.LogUtils;

/**
 * Only captures a FirestorePopupRepository; all behavior comes from LogUtils.
 */
public final class ServerLambdaSix extends LogUtils {
    public final FirestorePopupRepository firestorePopupRepository;
    public ServerLambdaSix(FirestorePopupRepository firestorePopupRepository) {
        super(1);
        this.firestorePopupRepository = firestorePopupRepository;
    }
}
