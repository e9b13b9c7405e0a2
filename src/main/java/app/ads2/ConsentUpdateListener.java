/*
 * Handles the successful consent-info update callback by logging it under the ADS category and
 * resuming the waiting coroutine with Success(Unit). Only the success listener interface is
 * implemented, so update failures never reach this class.
 */
package app.ads2;

import com.google.android.ump.ConsentInformation;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.logging.LogCategory;
import app.result.Result.Success;
import app.logging.LogUtils;

public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final ConsentManager consentManager;

    public final Continuation continuation;

    public ConsentUpdateListener(ConsentManager consentManager, Continuation cancellableContinuation) {
        this.consentManager = consentManager;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        LogCategory category = LogCategory.ADS;
        ConsentManager consentManager = this.consentManager;
        LogUtils.logTopicInfo(consentManager.logger, category, "adMob requestConsent: onConsentInfoUpdateSuccess");
        Success success = new Success(Unit.INSTANCE);
        this.continuation.resumeWith(success);
    }
}
