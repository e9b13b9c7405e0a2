/*
 * Derives each event's name from its class and its extras from its toString. prepare can replace
 * the name before a tracker reads it, and the last call to prepare wins.
 */
package actions

/**
 * An analytics event handed to AnalyticsLogger.trackAction. The event name is the class name in
 * snake case; the extras are the "key=value" pairs of the event's toString, so data-carrying
 * events report their fields and singletons report none.
 */
abstract class AnalyticsAction {

    /**
     * Null until prepare runs; name falls back to baseName while it is null.
     */
    private var preparedName: String? = null

    /** The name the current tracker receives; prepare sets it, before that the plain name. */
    fun name(): String = preparedName ?: baseName()

    /** The event name before prepare; a subclass may name its event itself. */
    protected open fun baseName(): String = eventName(javaClass.simpleName)

    open fun extras(): Map<String, Any>? {
        val text = toString()
        val open = text.indexOf('(')
        // Text with no bracketed part, or with one that does not close the text, gives no extras.
        if (open < 0 || !text.endsWith(")")) return null
        return text.substring(open + 1, text.length - 1)
            .split(", ")
            .mapNotNull { pair ->
                val eq = pair.indexOf('=')
                // A pair without '=' or with an empty key is dropped. Values stay strings, and a
                // repeated key keeps its last value.
                if (eq <= 0) null else pair.substring(0, eq) to pair.substring(eq + 1)
            }
            .toMap()
            .takeIf { it.isNotEmpty() }
    }

    /**
     * Called once per tracker before the name is read: the name is made into one the tracker
     * accepts (letters, digits and underscores, starting with a letter).
     */
    fun prepare(tracker: Any) {
        // Example: a base name my-event becomes my_event, and 2fa becomes event_2fa because it
        // does not start with a letter.
        val name = baseName().replace(Regex("[^A-Za-z0-9_]"), "_")
        preparedName = if (name.firstOrNull()?.isLetter() == true) name else "event_$name"
    }

    /**
     * Example: AnalyticsEvent becomes analytics_event. A digit before a capital also splits, so
     * Step2Done gives step2_done.
     */
    private fun eventName(className: String): String =
        className.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
}
