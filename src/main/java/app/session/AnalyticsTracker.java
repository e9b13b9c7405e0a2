/*
 * Tracks a connection's lifecycle as a PreConnectionState and logs each event and each attempted
 * state change. Every event method, such as onConnectionSucceeded or onDisconnected, goes through
 * setState, which accepts a move only if the table allows it from the current state. Accepted
 * moves update both the state field and stateFlow; refused ones are only logged. Failure messages
 * are pushed to eventFlow and exposed read-only through events, and connectionStartTime holds the
 * wall-clock time of the last accepted connect, reset to -1 on disconnect.
 */
package app.session;

import exceptions.IllegalResultException;

import flow.FlowFactory;
import flow.MutableSharedFlow;
import flow.MutableStateFlow;
import flow.ReadOnlySharedFlow;

import logging.Logger;

import logs.DefaultLogger;

public final class AnalyticsTracker {
    public final Logger logger;
    public final String tag;
    public long connectionStartTime;
    public final MutableStateFlow stateFlow;
    public PreConnectionState state;
    public final MutableSharedFlow eventFlow;

    public final ReadOnlySharedFlow events;

    public AnalyticsTracker(Logger logger) {
        this.logger = logger;
        this.tag = AnalyticsTracker.class.getSimpleName();
        // -1 marks no active connection; onDisconnected resets it.
        this.connectionStartTime = -1L;
        // state and stateFlow start at DISCONNECTED together and are only changed together, in
        // setState.
        this.state = PreConnectionState.DISCONNECTED;
        this.stateFlow = FlowFactory.mutableStateFlow(PreConnectionState.DISCONNECTED);

        this.eventFlow = FlowFactory.mutableSharedFlow(0, 1, null, 5);
        this.events = new ReadOnlySharedFlow(eventFlow);
    }

    public final void onConnectionFailed(String value) {
        String string = tag;
        ((DefaultLogger) logger).log(string, "onConnectionFailedWithError message=".concat(value), null);
        setState(PreConnectionState.DISCONNECTED);
        // tryEmit hands the message over without suspending, and it is emitted even if the state
        // change above was refused.
        eventFlow.tryEmit(value);
    }

    public final void onDisconnected() {
        String string = tag;
        ((DefaultLogger) logger).log(string, "onDisconnected", null);
        setState(PreConnectionState.DISCONNECTED);
        // Cleared after the state change, whether or not that change was allowed.
        connectionStartTime = -1L;
    }

    /** The tunnel is up: CONNECTING -> CONNECTED; the connection's start time is recorded. */
    public final void onConnectionSucceeded() {
        setState(PreConnectionState.CONNECTED);
        // Reads state back after setState, so the time is taken only if the state is CONNECTED
        // afterwards; a refused move from another state records nothing.
        if (state == PreConnectionState.CONNECTED) {
            connectionStartTime = System.currentTimeMillis();
        }
    }

    /** Connecting failed without a message for the screen: back to DISCONNECTED. */
    public final void onConnectionFailed() {
        ((DefaultLogger) logger).log(tag, "onConnectionFailed", null);
        setState(PreConnectionState.DISCONNECTED);
    }

    /** A disconnect began: -> DISCONNECTING. */
    public final void onDisconnectionStarted() {
        setState(PreConnectionState.DISCONNECTING);
    }

    /** The disconnect ended (stopped, failed or timed out): -> DISCONNECTED. */
    public final void onDisconnectFinished() {
        // Shares onDisconnected's logging and start-time reset.
        onDisconnected();
    }

    public final void setState(PreConnectionState connectionState) {
        boolean valid;
        // Allowed transitions, keyed by the current state's position in the enum.
        switch (state.ordinal()) {
            // Example: if the current state's ordinal is 3, only DISCONNECTING is accepted, and
            // any other target falls through to the forbidden log below.
            case 0:
                valid = (connectionState == PreConnectionState.PRE_CONNECTING || connectionState == PreConnectionState.CONNECTING);
                break;
            case 1:
                valid = (connectionState == PreConnectionState.CONNECTING || connectionState == PreConnectionState.DISCONNECTED);
                break;
            case 2:
                valid = (connectionState == PreConnectionState.DISCONNECTED || connectionState == PreConnectionState.CONNECTED || connectionState == PreConnectionState.DISCONNECTING);
                break;
            case 3:
                valid = connectionState == PreConnectionState.DISCONNECTING;
                break;
            case 4:
                valid = connectionState == PreConnectionState.DISCONNECTED;
                break;
            // Reached only if the current state's ordinal is 5 or higher, which the five cases
            // here do not cover.
            default:
                throw new IllegalResultException();
        }
        if (valid) {
            Object[] args = {this.state, connectionState};
            String string = tag;
            String message = String.format("Switch SessionState: current=%s, new=%s", args);
            ((DefaultLogger) logger).log(string, message, null);
            // The field is updated before the flow, so state already holds the new value when
            // stateFlow changes.
            state = connectionState;

            MutableStateFlow flow = stateFlow;
            flow.updateState(null, connectionState);
            return;
        }
        // A refused move leaves state and stateFlow unchanged and raises no error; callers learn
        // of it only through the log.
        Object[] args2 = {state, connectionState};
        String string2 = tag;
        String message2 = String.format("Switch SessionState forbidden (from=%s, to=%s)", args2);
        ((DefaultLogger) logger).log(string2, message2, null);
    }
}
