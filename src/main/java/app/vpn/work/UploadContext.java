package app.vpn.work;

import app.billing.BillingInitializer;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import com.valtavo.data.workers.VpnTimeoutWorker;
import java.util.concurrent.TimeUnit;
import connection.ConnectionRepository;
import logging.Logger;

/**
 * Like the other contexts, but also carries the billing initializer held as uploader.
 */
public final class UploadContext {
    public final Logger repository;
    public final ConnectionRepository preferences;
    public final BillingInitializer uploader;
    public final String tag;

    public UploadContext(Logger logger, ConnectionRepository connectionRepository, BillingInitializer billingInitializer) {
    	repository = logger;
    	preferences = connectionRepository;
    	uploader = billingInitializer;
    	// The tag is the class's simple name, so renaming the class changes the tag.
    	String simpleName = UploadContext.class.getSimpleName();

    	tag = simpleName;
    }

    /**
     * Sets the free-plan disconnect timer for the plan's duration; a user with unlimited duration
     * gets none. The unique name with REPLACE restarts the timer on each connection.
     */
    public void enqueue() {
        if (uploader.hasUnlimitedDuration()) {
            repository.info(tag, "enqueue: User has unlimited VPN duration", null);
            return;
        }
        long duration = uploader.vpnDurationMillis();
        repository.info(tag, "enqueue: Setting VPN disconnect timer for user - " + duration, null);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(VpnTimeoutWorker.class)
                .setInitialDelay(duration, TimeUnit.MILLISECONDS)
                .addTag("delayed_vpn_termination_work")
                .build();
        ((WorkManager) preferences.get()).enqueueUniqueWork("delayed_vpn_termination_work", ExistingWorkPolicy.REPLACE, request);
    }

    /** Cancels the pending free-plan disconnect timer (the unique work "delayed_vpn_termination_work"). */
    public void cancel() {
        repository.info(tag, "cancel", null);
        ((WorkManager) preferences.get()).cancelUniqueWork("delayed_vpn_termination_work");
    }
}
