// Stand in for R8-renamed DataStore Preferences classes that only PreferenceMapper's unreached
// migration copy names: g_2 = Preferences (a() = asMap), e_2 = Preferences.Key (a = name),
// b_2 = MutablePreferences (e = set).
package n2

abstract class g_2 {
    abstract fun a(): Map<e_2<*>, Any>
}

data class e_2<T>(val a: String)

class b_2(private val preferencesMap: MutableMap<e_2<*>, Any>, private val frozen: Boolean) : g_2() {

    override fun a(): Map<e_2<*>, Any> = preferencesMap.toMap()

    fun <T : Any> e(key: e_2<T>, value: T) {
        check(!frozen) { "these preferences are frozen" }
        preferencesMap[key] = value
    }
}
