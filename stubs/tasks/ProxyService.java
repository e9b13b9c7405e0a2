package tasks;

import androidx.arch.core.executor.ArchTaskExecutor;
import java.util.concurrent.Executor;

/**
 * Renamed AndroidX architecture task executor: hands on to the real ArchTaskExecutor, whose IO
 * executor runs the background tasks.
 */
public final class ProxyService {
    private static final ProxyService instance = new ProxyService();

    public final Delegate delegate = new Delegate(ArchTaskExecutor.getIOThreadExecutor());

    private ProxyService() {
    }

    public static ProxyService getInstance() {
        return instance;
    }

    /** The executor the shared tasks run on. */
    public static final class Delegate {
        public final Executor executor;

        Delegate(Executor executor) {
            this.executor = executor;
        }
    }
}
