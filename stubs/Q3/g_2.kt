// Stands for Navigation's FragmentNavigator under its R8 name.
package Q3

typealias g_2 = androidx.navigation.fragment.FragmentNavigator
