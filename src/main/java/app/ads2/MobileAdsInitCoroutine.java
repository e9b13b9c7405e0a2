/*
 * Coroutine body that starts the mobile ads SDK with the stored context and a new AdsInitListener.
 * It then returns Success(Unit) at once, without waiting for the SDK's completion callback. create
 * builds a copy bound to a new completion, and invoke runs that copy.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import app.result.Result.Success;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MobileAdsInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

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
        // Using a new instance keeps each run's state apart from the receiver's.
        MobileAdsInitCoroutine adInitV = (MobileAdsInitCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        return adInitV.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was started with a failure result, before any SDK call is
        // made.
        ResultKt.throwOnFailure(result);
        AdsInitListener adInitL = new AdsInitListener();
        MobileAds.initialize(this.context, adInitL);
        Success success = new Success(Unit.INSTANCE);
        return success;
    }
}
