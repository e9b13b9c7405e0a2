package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Firebase Remote Config's ConfigCacheClient: the config in memory after a write. */
public final class ConfigCacheClient {
    /** The container the app reads its config values from. */
    public volatile ConfigContainer cachedContainer;

    /** After the container is stored: keeps it in memory when asked to, and completes with it. */
    public static Task<ConfigContainer> a(ConfigCacheClient client, boolean updateInMemory, ConfigContainer container, Void unused) {
        if (updateInMemory) {
            client.cachedContainer = container;
        }
        return Tasks.forResult(container);
    }
}
