package com.google.firebase.installations;

import java.util.UUID;

/** Stand-in for Firebase Installations (not served by Maven Central): one random installation id per instance;
 * d, a body of the SDK whose work does not show, does nothing. */
public final class FirebaseInstallations {
    /**
     * A new random id for each instance, kept only in memory; Firebase Installations keeps one
     * persisted id per app installation.
     */
    private final String id = UUID.randomUUID().toString();

    /** The task that reads the installation id. */
    public static Object a(FirebaseInstallations installations) {
        return installations.id;
    }

    /** An R8-renamed body of the SDK's registration work (InterstitialRunnable kind 21); its work does not show here. */
    public static void d(FirebaseInstallations installations) {
    }
}
