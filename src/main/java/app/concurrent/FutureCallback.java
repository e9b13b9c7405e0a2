/*
 * Callback with one method for a successful result and one for a failure Throwable.
 */
package app.concurrent;

public interface FutureCallback {

    void onSuccess(Object result);

    void onFailure(Throwable t);

}
