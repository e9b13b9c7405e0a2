package app.vpn.work;

import androidx.work.WorkManager;
import dagger.Lazy;
import logging.Logger;

public final class ConfigSyncContext {
    public final Logger repository;
    public final Lazy<WorkManager> preferences;
    public final String tag;

    public ConfigSyncContext(Logger logger, Lazy<WorkManager> connectionRepository) {
    	repository = logger;
    	preferences = connectionRepository;
    	// The tag is the class's simple name, so renaming the class changes the tag.
    	String simpleName = ConfigSyncContext.class.getSimpleName();

    	tag = simpleName;
    }
}
