// Stand-in for an R8-renamed name of OkHttp's MediaType, whose constructor and patterns are private.
package http

import java.util.regex.Pattern

class MediaType(val mediaType: String, val type: String, val parameterNamesAndValues: Array<String>) {
    override fun toString() = mediaType

    companion object {
        private const val TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)"
        private const val QUOTED = "\"([^\"]*)\""
        val TYPE_SUBTYPE: Pattern = Pattern.compile("$TOKEN/$TOKEN")
        val PARAMETER: Pattern = Pattern.compile(";\\s*(?:$TOKEN=(?:$TOKEN|$QUOTED))?")
    }
}
