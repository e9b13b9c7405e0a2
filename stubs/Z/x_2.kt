// Stand-in for an R8-renamed Compose text-input holder: a the view an input connection is made for.
package Z

class x_2(@JvmField val a: android.view.View)
