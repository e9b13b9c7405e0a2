package com.google.firebase.remoteconfig.internal;

import java.io.IOException;

/** Stand-in for Firebase Remote Config's storage client: keeps the stored container in memory. */
public final class ConfigStorageClient {
    public volatile ConfigContainer stored;

    public ConfigContainer read() throws IOException {
        return stored;
    }
}
