/*
 * Suspension state for DeviceReportUseCase.invokeSuspend. It records the label and the value
 * delivered on resumption, then re-enters that method with itself so execution continues at the
 * saved step.
 */
package app.vpn.servers;

import app.continuations.impl.ContinuationImpl;

public final class ConfigContinuation extends ContinuationImpl {

    public Object result;

    public final DeviceReportUseCase deviceReportUseCase;

    public int label;

    public ConfigContinuation(DeviceReportUseCase deviceReportUseCase, ContinuationImpl completion) {
        super(completion);
        this.deviceReportUseCase = deviceReportUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call so the suspend function continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.deviceReportUseCase.invokeSuspend(this);
    }
}
