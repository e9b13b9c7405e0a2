/*
 * Continuation used to resume UploadFeedbackWorker.doWork after a suspension; it carries the
 * worker, the last resumed value and a state label.
 */
package app.vpn.work;

import com.valtavo.data.workers.UploadFeedbackWorker;

import continuations.ContinuationBase;

public final class UploadFeedbackWorkerContinuation extends ContinuationBase {
    public final UploadFeedbackWorker worker;
    public Object result;
    public int label;

    public UploadFeedbackWorkerContinuation(UploadFeedbackWorker uploadFeedbackWorker, ContinuationBase continuation) {
        super(continuation);
        this.worker = uploadFeedbackWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value is stored before re-entry because this continuation is the only thing doWork
        // is passed.
        this.result = obj;
        // high bit flags that doWork is being resumed through this continuation
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
