// Stands in for an R8-renamed DataStore class that only PreferenceMapper's unreached migration copy
// names: the SharedPreferences view of a SharedPreferencesMigration (the preferences, the keys to
// migrate, null for all).
package l2

import android.content.SharedPreferences

class e_2(val a: SharedPreferences, val b: Set<String>?)
