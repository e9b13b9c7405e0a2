/*
 * Carries two ServerFlow values, a server list and a name across a suspension of
 * ServerFilterCollector.emit, then re-enters emit with a null first argument and this object.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;
import coroutines.Continuation;
import flows.ServerFlow;
import java.util.List;

// Suspend state of ServerFilterCollector.emit.
public final class ServerFilterCollectorContinuation extends ContinuationImpl {
    public ServerFlow firstFlow;
    public ServerFlow secondFlow;
    public final ServerFilterCollector serverFilterCollector;
    public int label;
    public Object result;
    public List servers;
    public String name;

    /**
     * The parent can be any Continuation, not only a ContinuationImpl as the other resume classes
     * here require.
     */
    public ServerFilterCollectorContinuation(ServerFilterCollector serverFilterCollector, Continuation continuation) {
        super(continuation);
        this.serverFilterCollector = serverFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return serverFilterCollector.emit(null, this);
    }
}
