/*
 * Keeps a string tag and the repository while registerConnection waits, then calls
 * registerConnection again with four null arguments and this object.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;

// Suspend state of ConnectionRegisterRepository.registerConnection.
public final class RegisterConnectionContinuation extends ContinuationImpl {
    public ConnectionRegisterRepository repository;
    /**
     * tag is never assigned here, so it stays null until some other code sets it.
     */
    public String tag;
    public int label;
    public final ConnectionRegisterRepository connectionRegisterRepository$;

    public RegisterConnectionContinuation(ConnectionRegisterRepository connectionRegisterRepository, ContinuationImpl continuation) {
        super(continuation);
        connectionRegisterRepository$ = connectionRegisterRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return connectionRegisterRepository$.registerConnection(null, null, null, null, this);
    }

    public Object result;
}
