/*
 * Resumes a waiting coroutine once the consent form closes. It logs the dismissal and any form
 * error, then reads the current consent status from the manager's consentInformation. It passes
 * whether consent was obtained to Vungle's GDPR setting. Last, it resumes the continuation with
 * Success(Unit) when there was no error, or with a Failure otherwise. The Vungle update runs on
 * both paths, before the continuation resumes.
 */
package app.ads2;

import androidx.lifecycle.g0_2;

import app.ads.state.GeneralFailure;
import app.ads.state.RecoverableFailure;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.logging.LogCategory;
import app.result.Result;
import app.result.Result.Failure;
import app.result.Result.Success;
import app.text.MessageFormatter;
import app.logging.LogUtils;
import app.vpn.error.CodedError;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.vungle.ads.VunglePrivacySettings;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final ConsentManager consentManager;

    public final Continuation continuation;

    public ConsentFormDismissListener(ConsentManager consentManager, Continuation cancellableContinuation) {
        this.consentManager = consentManager;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        CodedError recoverableFailure;
        ConsentManager consentManager = this.consentManager;

        LogCategory category = LogCategory.ADS;
        String consentErrorMessage;
        if (formError != null) {
            // Only an actual error gets a code-and-message text; with no error, null is passed on
            // to the formatter.
            consentErrorMessage = g0_2.d(formError.getErrorCode(), "code=", ", message=", formError.getMessage());
        } else {
            consentErrorMessage = null;
        }
        String infoMsg = MessageFormatter.formatMessage("adMob showConsent: dismissed - error=", consentErrorMessage);
        LogUtils.logTopicInfo(consentManager.logger, category, infoMsg);

        int status = consentManager.consentInformation.getConsentStatus();
        String statusMsg = "adMob setMediationConsentStatus: status=" + status;
        LogUtils.logTopicInfo(consentManager.logger, category, statusMsg);

        // Status 3 means consent has been obtained.
        boolean obtained;
        if (status == 3) {
            obtained = true;
        } else {
            obtained = false;
        }
        String vungleMsg = "adMob applyVungleMediationConsent: obtained=" + obtained;
        LogUtils.logTopicInfo(consentManager.logger, category, vungleMsg);
        // The flag mirrors the status check above, so any status other than 3 reports consent as
        // not obtained; for example, status 1 sends false.
        VunglePrivacySettings.setGDPRStatus(obtained, null);

        Result result;
        if (formError != null) {
            int error = formError.getErrorCode();
            // Error code 2 maps to RecoverableFailure and every other code maps to GeneralFailure,
            // so code 1 yields Failure(GeneralFailure).
            if (error == 2) {
                recoverableFailure = RecoverableFailure.INSTANCE;
            } else {
                recoverableFailure = GeneralFailure.INSTANCE;
            }
            Failure failure = new Failure(recoverableFailure);
            result = failure;
        } else {
            Success success = new Success(Unit.INSTANCE);
            result = success;
        }
        // This is the single place the listener resumes the coroutine, and it happens on both the
        // error path and the success path.
        this.continuation.resumeWith(result);
    }
}
