// Stands in for an R8-merged DataStore helper that only PreferenceMapper's unreached migration copy
// names: v = stringSetPreferencesKey.
package a

import n2.e_2

object a_2 {
    fun v(name: String): e_2<Set<String>> = e_2(name)
}
