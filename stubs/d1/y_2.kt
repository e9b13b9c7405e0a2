// Stand-in for Compose UI's SemanticsPropertyReceiver under its R8 name: a(key, value) sets one property.
package d1

class y_2 {
    @JvmField
    val values = LinkedHashMap<Any?, Any?>()

    fun a(key: Any?, value: Any?) {
        values[key] = value
    }
}
