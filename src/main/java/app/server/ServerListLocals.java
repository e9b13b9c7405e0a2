/*
 * Holds one KeyedComposableLambda, created once during class initialization around
 * InputWidgetIcon.INSTANCE with a fixed key.
 */
package app.server;

import lambdas.KeyedComposableLambda;

public abstract class ServerListLocals {

    public static final KeyedComposableLambda serverListLocal;

    static {
        InputWidgetIcon inputWidgetIcon = InputWidgetIcon.INSTANCE;
        serverListLocal = new KeyedComposableLambda(795643257, inputWidgetIcon, false);
    }
}
