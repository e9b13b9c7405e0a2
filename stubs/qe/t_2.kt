// Stands for OkHttp's Headers under an R8 name: the real class; t_2(namesAndValues) is Headers.headersOf of the
// alternating names and values (already checked by the caller).
package qe

import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf

typealias t_2 = Headers

fun t_2(namesAndValues: Array<String?>): Headers = headersOf(*namesAndValues.requireNoNulls())
