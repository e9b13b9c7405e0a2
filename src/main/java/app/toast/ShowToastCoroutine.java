/*
 * Two-parameter suspend lambda that shows a long Toast with a string resource from the host's
 * context. invoke builds a fresh copy through create and runs its body at once with Unit; the body
 * never suspends and always returns Unit.
 */
package app.toast;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import results.CoroutineResultUtils;

import continuations.SuspendLambda;

import functions.BiThunk;

import android.widget.Toast;

import core.Unit;

public final class ShowToastCoroutine extends SuspendLambda implements BiThunk {

    public final SegmentStore host;

    public ShowToastCoroutine(SegmentStore segmentStore, Continuation continuation) {
        super(2, continuation);
        this.host = segmentStore;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; a copy needs only the host and the completion.
        return new ShowToastCoroutine(this.host, completion);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ((ShowToastCoroutine) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineResultUtils.throwOnFailure(result);
        SegmentStore passedVar = host;
        // Duration 1 is Toast.LENGTH_LONG; the application context keeps the toast from holding
        // the host's own context, and Toast needs a thread with a Looper.
        Toast.makeText(passedVar.context.getApplicationContext(), passedVar.context.getString(2132017690), 1).show();
        return Unit.INSTANCE;
    }
}
