package app.vpn.work;

import app.billing.BillingInitializer;
import androidx.work.WorkManager;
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

    /** Cancels the pending free-plan disconnect timer (the unique work "delayed_vpn_termination_work"). */
    public void cancel() {
        repository.info(tag, "cancel", null);
        ((WorkManager) preferences.get()).cancelUniqueWork("delayed_vpn_termination_work");
    }
}
