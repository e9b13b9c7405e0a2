// Stand-in for the Facebook SDK's Utility JSON helper: a JSON array's items as strings.
package app.internal

import org.json.JSONArray

object JsonUtils {
    @JvmStatic
    fun toList(array: JSONArray): MutableList<String> = MutableList(array.length()) { array.getString(it) }
}
