// Stand-in for the R8-renamed transport Priority: b(value) is the priority stored as that number.
package m6

enum class a_2 {
    DEFAULT, VERY_LOW, HIGHEST;

    companion object {
        @JvmStatic fun b(value: Int) = entries[value]
    }
}
