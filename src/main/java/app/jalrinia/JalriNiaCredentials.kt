/*
 * Groups the dataset ID, URL and access key that `configure` stores.
 */
package app.jalrinia

data class JalriNiaCredentials(
    val datasetID: String,
    val jalriNiaURL: String,
    val accessKey: String,
)
