// Stands for Navigation's DialogFragmentNavigator under its R8 name.
package Q3

typealias d_2 = androidx.navigation.fragment.DialogFragmentNavigator
