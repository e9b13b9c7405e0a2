// Stand-in for Remote Config's ConfigFetchHandler (not on Maven Central): once the fetched container is stored, the fetch answers with its response.
package com.google.firebase.remoteconfig.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ConfigFetchHandler {
    /** One fetch's answer: the container fetched. */
    class FetchResponse(@JvmField val fetchedConfigs: ConfigContainer?)

    companion object {
        @JvmStatic
        fun b(response: FetchResponse, stored: ConfigContainer): Task<FetchResponse> = Tasks.forResult(response)
    }
}
