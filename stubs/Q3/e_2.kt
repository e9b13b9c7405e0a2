// Stand-in for an R8-merged lambda class of Navigation's FragmentNavigator: e_2(kind, navigator, entry) holds its
// kind and captures (kind 0 observes the entry's fragment view).
package Q3

class e_2(@JvmField val kind: Int, @JvmField val navigator: androidx.navigation.fragment.FragmentNavigator, @JvmField val entry: O3.i_2)
