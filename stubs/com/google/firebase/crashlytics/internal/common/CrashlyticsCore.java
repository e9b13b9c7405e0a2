package com.google.firebase.crashlytics.internal.common;

/** Stand-in for Firebase Crashlytics' core (not served by Maven Central); called members only. */
public final class CrashlyticsCore {
    /** Whether the app crashed in its previous run; nothing records crashes in the stand-in. */
    public volatile boolean crashedOnPreviousExecution;

    /** The task that answers whether the previous run crashed. */
    public static Object b(CrashlyticsCore core) {
        return core.crashedOnPreviousExecution;
    }
}
