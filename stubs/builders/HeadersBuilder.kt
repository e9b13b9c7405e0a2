// Stand-in for OkHttp's Headers.Builder under an R8 name whose addLenient is not public: a header line read from
// the wire is split at its first colon after the start and added as OkHttp adds lenient lines; build() gives Headers.
package builders

import okhttp3.Headers

class HeadersBuilder(kind: Byte, capacity: Int) {
    private val builder = Headers.Builder()

    fun addLine(line: String) {
        val index = line.indexOf(':', 1)
        when {
            index != -1 -> builder.addUnsafeNonAscii(line.substring(0, index), line.substring(index + 1))
            // An empty name fails OkHttp's name check in addUnsafeNonAscii, where its addLenient
            // would accept it.
            line[0] == ':' -> builder.addUnsafeNonAscii("", line.substring(1))
            else -> builder.addUnsafeNonAscii("", line)
        }
    }

    fun build(): Headers = builder.build()
}
