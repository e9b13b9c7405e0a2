/*
 * Marks whether a connection's server came from the API or was picked randomly.
 */
package com.valtavo.data.models

/** How the server of a connection was chosen: from the API's selection or at random. */
enum class ConnectionSource {
    API,
    RANDOM,
}
