/*
 * Carries the state of ReviewEligibilityChecker.interactWithReview across suspension: a saved
 * checker and an app.outcome.Result kept between steps, plus the label and the last resumed value.
 * On resumption it stores the result and calls interactWithReview again with itself.
 */
package app.vpn.servers;

import app.continuations.impl.ContinuationImpl;
import app.outcome.Result;

public final class ConfigContinuation2 extends ContinuationImpl {

    public ReviewEligibilityChecker savedReviewEligibilityChecker;

    public Result outcome;

    public final ReviewEligibilityChecker reviewEligibilityChecker;

    public Object result;

    public int label;

    public ConfigContinuation2(ReviewEligibilityChecker reviewEligibilityChecker, ContinuationImpl completion) {
        super(completion);
        this.reviewEligibilityChecker = reviewEligibilityChecker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call so the suspend function continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return reviewEligibilityChecker.interactWithReview(this);
    }
}
