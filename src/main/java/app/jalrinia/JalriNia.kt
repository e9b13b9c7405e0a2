/*
 * Holds process-wide settings in a singleton. `configure` logs its arguments with the access key
 * masked, stores the credentials and replaces `transformedEvents` with a new empty list. Until the
 * first `configure` call, `credentials` stays null and reading `transformedEvents` throws
 * `UninitializedPropertyAccessException`.
 */
package app.jalrinia

import N4.g_2
import p5.F_2

object JalriNia {
    var credentials: JalriNiaCredentials? = null

    lateinit var transformedEvents: MutableList<Any>

    var eventCount = 0

    val SUCCESS_CODES = hashSetOf(200, 202)

    val RETRY_CODES = hashSetOf(503, 504, 429)

    fun configure(
        datasetID: String,
        url: String,
        accessKey: String,
    ) {
        // The access key is masked so it never reaches the log output.
        g_2.u(
            F_2.APP_EVENTS,
            "CAPITransformerWebRequests",
            " \n\nJalrinia Configured: \n================\n" +
                "datasetID: %s\n" +
                "url: %s\n" +
                "accessKey: %s\n\n",
            datasetID,
            url,
            "***",
        )
        this.credentials = JalriNiaCredentials(
            datasetID = datasetID,
            jalriNiaURL = url,
            accessKey = accessKey,
        )
        // Each call discards any events already in the list, while `eventCount` keeps its value.
        this.transformedEvents = mutableListOf()
    }
}
