// Stand-ins for the Facebook SDK's codeless event matching under renamed names, as SwitchTask (kind 3) calls them:
// the click listener of a matched button (ButtonTextMatcher, its page name and the texts already handled), the
// feature extractor (TextMatchUtils), the prediction history (TextMatchLogger). The dense features come from the
// rules of the SDK's downloaded on-device model; nothing downloads one here, so extractFeatures gives none.
package app.matching

import org.json.JSONObject

class ButtonTextMatcher(@JvmField val pageName: String) {
    companion object {
        @JvmField
        val processedTexts = HashSet<String>()
    }
}

object TextMatchUtils {
    /** The matches saved: label, button text, features. */
    val matches = ArrayList<Triple<String, String, FloatArray>>()

    /** The view tree's dense features for [appName]; null while no model rules are loaded. */
    @JvmStatic
    fun extractFeatures(appName: String, viewTree: JSONObject): FloatArray? = null

    /** The text that the model classifies: the button text, the page and the app name. */
    @JvmStatic
    fun buildText(buttonText: String, pageName: String, appName: String): String =
        "$buttonText | $pageName, $appName".lowercase()

    @JvmStatic
    fun saveMatch(label: String, buttonText: String, features: FloatArray) {
        matches.add(Triple(label, buttonText, features))
    }
}

object TextMatchLogger {
    /** The label predicted for each view path. */
    val predictions = HashMap<String, String>()

    /**
     * Kept in memory only and lost when the process ends; the SDK's prediction history also saves
     * each prediction to shared preferences.
     */
    @JvmStatic
    fun log(pathId: String, label: String) {
        predictions[pathId] = label
    }
}
