// Stand-in for an R8 enum switch map: the IAP parameter type (1, 2 or 3) to its branch (0, 1 or 2).
package enums

object Classifier {
    @JvmStatic
    fun ordinal(type: Int): Int = type - 1
}
