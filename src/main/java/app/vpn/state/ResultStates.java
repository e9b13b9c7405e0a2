/*
 * Five shared a_2 constants, each built once at class load from a label string, the value 5 and
 * false. Only the label differs between them, and each one is its own object.
 */
package app.vpn.state;

import C9.a_2;

public abstract class ResultStates {
    public static final a_2 cancelledState;
    public static final a_2 completedState;
    public static final a_2 noResult;
    public static final a_2 paramClause0;
    public static final a_2 regState;

    static {
        regState = new a_2("STATE_REG", 5, false);
        completedState = new a_2("STATE_COMPLETED", 5, false);
        cancelledState = new a_2("STATE_CANCELLED", 5, false);
        noResult = new a_2("NO_RESULT", 5, false);
        paramClause0 = new a_2("PARAM_CLAUSE_0", 5, false);
    }
}
