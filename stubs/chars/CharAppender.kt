// Stand-in for an R8-outlined Kotlin string builder: StringBuilder(text).append(char).
package chars

object CharAppender {
    fun append(text: String, char: Char): StringBuilder = StringBuilder(text).append(char)
}
