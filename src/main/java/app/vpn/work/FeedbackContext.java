package app.vpn.work;

import connection.ConnectionRepository;
import logging.Logger;

public final class FeedbackContext {
    public final Logger repository;
    public final ConnectionRepository preferences;
    public final String tag;

    public FeedbackContext(Logger logger, ConnectionRepository connectionRepository) {
    	repository = logger;
    	preferences = connectionRepository;
    	// The tag is the class's simple name, so renaming the class changes the tag.
    	String simpleName = FeedbackContext.class.getSimpleName();

    	tag = simpleName;
    }
}
