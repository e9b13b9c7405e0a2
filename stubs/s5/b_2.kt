// Stand-in for an R8-renamed SDK preference store: g0(key, value) saves a string.
package s5

object b_2 {
    val values = HashMap<String, String>()

    @JvmStatic fun g0(key: String, value: String) {
        values[key] = value
    }
}
