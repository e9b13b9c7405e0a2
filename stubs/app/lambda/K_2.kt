// Stands for an R8-renamed library callback that ListForwarder hands each received list to; called members only.
package app.lambda

fun interface K_2 {
    fun invoke(list: List<*>)
}
