// Stand-in for an R8-renamed OkHttp internal helper: h(format, args) formats with Locale.US, p(name) tells whether a
// header's value is sensitive (Authorization, Cookie, Proxy-Authorization, Set-Cookie) and is kept out of messages.
package re

import java.util.Locale

object a_2 {
    @JvmStatic
    fun h(format: String, vararg args: Any?): String = String.format(Locale.US, format, *args)

    @JvmStatic
    fun p(name: String): Boolean =
        name.equals("Authorization", true) || name.equals("Cookie", true) ||
            name.equals("Proxy-Authorization", true) || name.equals("Set-Cookie", true)
}
