package com.velvovik.internal.services;

/**
 * Stand-in for the CAS SDK's R8-renamed service state (l_2) (CAS is an ad SDK that Maven Central does
 * not serve): [b] is the source its log lines are written for, [q] the SDK's state (4: started in a
 * secondary process, where it stays off), [i] its main-thread scheduler (k(task) drops a pending task),
 * [p] its settings ([g]: check that the app is in front before a screen ad shows), [e] the app state (s() the
 * context, r() the resumed activity) and [o] the network state (g(): connected); A(context, settings)
 * keeps the settings and B(context) the context (TaskRunnable kind 26); k() whether debug logging is on (SwitchTask
 * kind 24); l() whether a launcher activity's launch mode is checked on resume ([checkLaunchMode]).
 */
public final class l_2 {
    public static final l_2 b = new l_2();
    public static volatile int q;
    public static final Scheduler i = new Scheduler();
    public static volatile Settings p;
    public static final AppState e = new AppState();
    public static final Network o = new Network();

    /** Debug logging (k()). */
    public static volatile boolean debug;

    private l_2() {
    }

    public static boolean k() {
        return debug;
    }

    public static volatile boolean checkLaunchMode;

    public static boolean l() {
        return checkLaunchMode;
    }

    public static volatile r_2 settings;

    public static void A(android.content.Context context, r_2 value) {
        settings = value;
    }

    public static void B(android.content.Context context) {
        e.context = context;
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

    public static final class Settings {
        public boolean g;
    }

    public static final class AppState {
        public volatile android.content.Context context;
        public volatile android.app.Activity activity;

        public android.content.Context s() {
            return context;
        }

        public android.app.Activity r() {
            return activity;
        }
    }

    public static final class Network {
        @SuppressWarnings("deprecation")
        public boolean g() {
            android.content.Context context = e.context;
            if (context == null) return false;
            android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
            return info != null && info.isConnected();
        }
    }
}
