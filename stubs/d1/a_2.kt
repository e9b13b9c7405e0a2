// Stand-in for Compose UI's AccessibilityAction under its R8 name: a label and an action.
package d1

class a_2(@JvmField val a: String?, @JvmField val b: Any?)
