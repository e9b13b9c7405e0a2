package com.google.firebase.installations;

import java.util.UUID;

/** Stand-in for Firebase Installations (not served by Maven Central): one random installation id per instance. */
public final class FirebaseInstallations {
    private final String id = UUID.randomUUID().toString();

    /** The task that reads the installation id. */
    public static Object a(FirebaseInstallations installations) {
        return installations.id;
    }
}
