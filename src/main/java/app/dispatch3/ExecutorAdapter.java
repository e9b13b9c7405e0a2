/*
 * Executor whose behavior is fixed by kind at construction. Depending on kind, it hands the task
 * to one of several external schedulers, runs it on the caller's thread, posts it through AppLovin
 * to the UI thread, or drops it.
 */
package app.dispatch3;

import com.applovin.sdk.AppLovinSdkUtils;
import com.yandex.div.core.dagger.DivKitHistogramsModule;

import java.util.concurrent.Executor;

import org.chromium.net.Proxy;

import tasks.ProxyService;

import yads.pu1;

public final class ExecutorAdapter implements Executor {
    public final int kind;

    public ExecutorAdapter(int i) {
        this.kind = i;
    }

    private final void discard(Runnable runnable) {
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                pu1.a(runnable);
                return;
            case 1:
                // Runs synchronously, so execute returns only after the task finishes, and any
                // exception the task throws reaches the caller.
                runnable.run();
                return;
            case 2:
                // tasks handed to this executor are dropped
                return;
            case 3:
                AppLovinSdkUtils.runOnUiThread(runnable);
                return;
            case 4:
                DivKitHistogramsModule.a(runnable);
                return;
            case 5:
                Proxy.a(runnable);
                return;
            default:
                // Any kind outside 0 to 5 uses the executor held by the ProxyService singleton; it
                // is looked up on each call rather than stored.
                ProxyService.getInstance().delegate.executor.execute(runnable);
                return;
        }
    }
}
