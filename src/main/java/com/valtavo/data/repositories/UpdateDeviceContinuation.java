/*
 * Resume record for DeviceRepository.updateDevice that keeps only the step and the delivered
 * value.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;

// Suspend state of DeviceRepository.updateDevice.
public final class UpdateDeviceContinuation extends ContinuationImpl {
    public int label;
    public final DeviceRepository deviceRepository$;

    public UpdateDeviceContinuation(DeviceRepository deviceRepository, ContinuationImpl continuation) {
        super(continuation);
        deviceRepository$ = deviceRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The argument is null on re-entry and no copy of it is stored here, so only label and
        // result carry over.
        return deviceRepository$.updateDevice(null, this);
    }

    public Object result;
}
