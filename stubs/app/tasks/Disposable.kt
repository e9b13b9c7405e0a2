// Stand-in for the readable rename of a disposable handle that TaskRunnable kind 0 releases after its task runs.
package app.tasks

fun interface Disposable {
    fun dispose()
}
