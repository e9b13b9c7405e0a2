package com.velvovik.internal.services;

/**
 * Stand-in for the CAS SDK's R8-renamed service state (l_2) (CAS is an ad SDK that Maven Central does
 * not serve): [b] is the source its log lines are written for, [q] the SDK's state (4: started in a
 * secondary process, where it stays off), [i] its main-thread scheduler (k(task) drops a pending task).
 */
public final class l_2 {
    public static final l_2 b = new l_2();
    public static volatile int q;
    public static final Scheduler i = new Scheduler();

    private l_2() {
    }

    @Override
    public String toString() {
        return "CAS";
    }

    public static final class Scheduler {
        private android.os.Handler handler;

        public synchronized void k(Runnable task) {
            if (handler == null) handler = new android.os.Handler(android.os.Looper.getMainLooper());
            handler.removeCallbacks(task);
        }
    }
}
