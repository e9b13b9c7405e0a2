/*
 * Queues a feedback upload as a WorkManager job. enqueueWorker logs, packs a timestamp, the email
 * and the message into the input Data, and enqueues an UploadFeedbackWorker request that waits for
 * a connected network.
 */
package app.vpn.work;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import com.valtavo.data.workers.UploadFeedbackWorker;
import connection.ConnectionRepository;
import logging.Logger;

public final class FeedbackContext {
    public final Logger repository;
    public final ConnectionRepository preferences;
    public final String tag;

    public FeedbackContext(Logger logger, ConnectionRepository connectionRepository) {
    	repository = logger;
    	preferences = connectionRepository;
    	String simpleName = FeedbackContext.class.getSimpleName();

    	tag = simpleName;
    }

    /** Enqueues the upload of a feedback, sent once a network is available; its date is now. */
    public void enqueueWorker(String email, String message) {
    	repository.log(tag, "enqueue UploadFeedbackWorker", null);
    	// Data holds strings here, so the current time goes in as decimal epoch milliseconds.
    	Data data = new Data.Builder()
    		.putString("DATE_KEY", String.valueOf(System.currentTimeMillis()))
    		.putString("EMAIL_KEY", email)
    		.putString("MESSAGE_KEY", message)
    		.build();
    	// With no unique work name, each call queues its own request, so two calls upload twice.
    	// preferences.get() must return a WorkManager, or the cast throws.
    	OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UploadFeedbackWorker.class)
    		.setInputData(data)
    		.setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
    		.build();
    	((WorkManager) preferences.get()).enqueue(request);
    }
}
