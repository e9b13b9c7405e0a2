/*
 * Future that also takes a listener Runnable and the Executor to run it on.
 */
package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ExecutorListenableFuture extends Future {

    void addListener(Runnable command, Executor executor);

}
