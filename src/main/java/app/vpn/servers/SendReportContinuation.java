/*
 * Suspension state for DeviceReportUseCase.sendReport. It keeps a list, two Integer values, a
 * ReportData, a ServerInfo and a saved use case alive across suspension points. On resumption it
 * records the incoming value, flags the label and calls sendReport again with null and this
 * object.
 */
package app.vpn.servers;

import java.util.List;

import app.continuations.impl.ContinuationImpl;
import app.model.ServerInfo;
import app.report.ReportData;

public final class SendReportContinuation extends ContinuationImpl {

    public int label;

    public List items;

    public Integer firstValue;

    public Integer secondValue;

    public ReportData report;

    public ServerInfo serverInfo;

    public Object result;

    public final DeviceReportUseCase deviceReportUseCase;

    public DeviceReportUseCase savedDeviceReportUseCase;

    public SendReportContinuation(DeviceReportUseCase useCase, ContinuationImpl completion) {
        super(completion);
        this.deviceReportUseCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call so the suspend function continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return deviceReportUseCase.sendReport(null, this);
    }
}
