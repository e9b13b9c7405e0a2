package app.ads2;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import app.checks.ResultKt;
import app.continuations.Continuation;
import app.continuations.impl.SuspendLambda;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.lang.Unit;
import app.outcome.Success;
import app.scope.CoroutineScope;

/**
 * Two-argument suspend lambda that starts MobileAds with the captured context and finishes without
 * suspending.
 */
public final class MobileAdsInitCoroutine extends SuspendLambda implements Function2 {

    public final ConsentManager consentManager;

    public final Context context;

    public MobileAdsInitCoroutine(ConsentManager consentManager, Context context, Continuation continuation) {
        super(2, continuation);
        this.consentManager = consentManager;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MobileAdsInitCoroutine(this.consentManager, this.context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh instance is created per call, so each run has its own state.
        MobileAdsInitCoroutine adInitV = (MobileAdsInitCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        return adInitV.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if resumed with a failure, before initialize is called.
        ResultKt.throwOnFailure(result);
        AdsInitListener adInitL = new AdsInitListener();
        MobileAds.initialize(this.context, adInitL);
        // Success is returned right after initialize is called, not when the listener fires.
        Success success = new Success(Unit.INSTANCE);
        return success;
    }
}
