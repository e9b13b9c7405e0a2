package app.ads2;

import com.google.android.ump.ConsentInformation;

import app.continuations.CancellableContinuation;
import app.lang.Unit;
import app.logging.LogCategory;
import app.outcome.Success;
import app.util2.LogUtils;

/**
 * Resumes the waiting consent request when the info update succeeds; failures do not pass through
 * this listener.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final ConsentManager consentManager;

    public final CancellableContinuation continuation;

    public ConsentUpdateListener(ConsentManager consentManager, CancellableContinuation cancellableContinuation) {
        this.consentManager = consentManager;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        LogCategory category = LogCategory.ADS;
        ConsentManager consentManager = this.consentManager;
        LogUtils.logTopicInfo(consentManager.logger, category, "adMob requestConsent: onConsentInfoUpdateSuccess");
        Success success = new Success(Unit.INSTANCE);
        // The caller gets only a Success of Unit; no consent data travels with it.
        this.continuation.resumeWith(success);
    }
}
