package com.yandex.div.core.dagger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for DivKit's histograms module (part of the Yandex Mobile Ads SDK); called members only. */
public final class DivKitHistogramsModule {
    private static final ExecutorService histogramExecutor = Executors.newSingleThreadExecutor();

    private DivKitHistogramsModule() {
    }

    /** Hands the task to the single histogram-reporting thread. */
    public static void a(Runnable runnable) {
        histogramExecutor.execute(runnable);
    }
}
