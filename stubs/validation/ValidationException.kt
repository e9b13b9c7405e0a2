// Stand-in for a media parser's ParserException under a renamed name: malformed input.
package validation

import java.io.IOException

class ValidationException(message: String?, cause: Throwable?) : IOException(message, cause) {
    companion object {
        @JvmStatic
        fun create(message: String?, cause: Throwable?) = ValidationException(message, cause)
    }
}
