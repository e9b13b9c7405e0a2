/*
 * Carries suspension data for StateHandler.awaitResult, with a handler slot. When resumed, it
 * stores the result, sets the top bit of labelState, and calls awaitResult with itself.
 */
package app.vpn.state;

public final class StateContinuation extends Dd.c_2 {
    public StateHandler handler;
    public Object result;
    public final StateHandler owner;
    public int labelState;

    public StateContinuation(StateHandler stateHandler, Dd.c_2 continuation) {
        super(continuation);
        this.owner = stateHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.awaitResult(this);
    }
}
