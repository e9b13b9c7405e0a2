/*
 * ThreadFactory that lets a delegate create each thread, then optionally renames it and sets its
 * daemon flag. Each of the two settings is skipped when its field is null.
 */
package app.concurrent;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedDaemonThreadFactory implements ThreadFactory {

    public final ThreadFactory delegate;
    public final String nameFormat;
    public final AtomicLong counter;
    public final Boolean daemon;

    public NamedDaemonThreadFactory(ThreadFactory delegate, String nameFormat,
                                    AtomicLong counter, Boolean daemon) {
        this.delegate = delegate;
        this.nameFormat = nameFormat;
        this.counter = counter;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = delegate.newThread(r);
        // A delegate that returns null fails here with NullPointerException.
        Objects.requireNonNull(thread);
        String nameFormat = this.nameFormat;
        if (nameFormat != null) {
            Object[] args = new Object[1];
            AtomicLong counter = this.counter;
            Objects.requireNonNull(counter);
            // getAndIncrement gives each thread the next number, so a format like worker-%d yields
            // worker-0, worker-1 and so on; the counter must be non-null only when a format is
            // set.
            args[0] = counter.getAndIncrement();
            // Locale.ROOT keeps number formatting in thread names independent of the device
            // locale.
            thread.setName(String.format(Locale.ROOT, nameFormat, args));
        }
        Boolean daemon = this.daemon;
        if (daemon != null) {
            thread.setDaemon(daemon);
        }
        return thread;
    }

}
