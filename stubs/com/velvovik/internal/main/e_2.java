package com.velvovik.internal.main;

/**
 * Stand-in for the CAS SDK's R8-renamed manager lookup (e_2) (CAS is an ad SDK that Maven Central
 * does not serve): the manager already started for a CAS id (d, and a as TaskRunnable kind 21 reads it),
 * handed on to MainRouter, and the manager the SDK started last, whose initialization lets its ads load.
 */
public final class e_2 {
    public static final e_2 a = new e_2();
    public static volatile MainAdAdapter started;

    private e_2() {
    }

    public static MainAdAdapter d(String casId) {
        return MainRouter.getFlowByIndex(casId);
    }

    public static MainAdAdapter a(String casId) {
        return d(casId);
    }

    public static boolean isStarted() {
        MainAdAdapter main = started;
        return main != null && main.isInitialized();
    }
}
