/*
 * Continuation that re-enters SyncVpnConfigurationWorker.doWork when a suspended call resumes,
 * keeping the worker, the resumed value and a state label between resumptions.
 */
package app.vpn.work;

import com.valtavo.data.workers.SyncVpnConfigurationWorker;

import continuations.ContinuationBase;

public final class SyncVpnConfigurationWorkerContinuation extends ContinuationBase {
    public final SyncVpnConfigurationWorker worker;
    public Object result;
    public int label;

    public SyncVpnConfigurationWorkerContinuation(SyncVpnConfigurationWorker syncVpnConfigurationWorker, ContinuationBase continuation) {
        super(continuation);
        this.worker = syncVpnConfigurationWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is saved before doWork runs again, since doWork receives only this
        // continuation.
        this.result = obj;
        // high bit flags that doWork is being resumed through this continuation
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
