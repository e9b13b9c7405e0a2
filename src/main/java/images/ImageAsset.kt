/*
 * Fields are read leniently: a missing url gives "", a missing w or h gives 0, and a missing type
 * gives -1.
 */
package images

import org.json.JSONObject

/** An OpenRTB native image asset ("img"): its url, size in pixels and image type (1 icon, 3 main). */
class ImageAsset(json: JSONObject) {
    val url: String = json.optString("url")
    val width: Int = json.optInt("w")
    val height: Int = json.optInt("h")
    val type: Int = json.optInt("type", -1)
}
