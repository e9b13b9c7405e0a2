// Stand-in for an R8-renamed name of kotlinx.serialization's JsonException.
package ie

import kotlinx.serialization.SerializationException

class k_2(message: String) : SerializationException(message)
