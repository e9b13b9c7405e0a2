package com.velvovik.sdk.base;

/**
 * Stand-in for the CAS SDK's R8-renamed task dispatcher (a_2) (CAS is an ad SDK that Maven Central
 * does not serve): runs the SDK's work on its background thread (Main); [a] is the main-thread handler and
 * [b].a(delayMs, task) posts a task to it after a delay; c(delayMs, task) posts one and gives its handle, whose t()
 * takes the task off the handler again.
 */
public final class a_2 {
    public static final android.os.Handler a = Main.getHandler();
    public static final Delayed b = new Delayed();

    public static final class Delayed {
        public void a(int delayMs, Runnable task) {
            Main.postOnMain(delayMs, task);
        }
    }

    private a_2() {
    }

    public static Pending c(int delayMs, Runnable task) {
        a.postDelayed(task, delayMs);
        return new Pending(task);
    }

    public static final class Pending {
        private final Runnable task;

        Pending(Runnable task) {
            this.task = task;
        }

        public void t() {
            a.removeCallbacks(task);
        }
    }

    public static void d(Runnable task) {
        Main.runInBackground(task);
    }
}
