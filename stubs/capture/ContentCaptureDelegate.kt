// Stand-in for Compose UI's content-capture manager (internal): the current semantics nodes by virtual id.
package capture

import semantics.SemanticsNode

class ContentCaptureDelegate {
    class Entry(val semanticsNode: SemanticsNode?)

    val nodes = HashMap<Int, Entry>()

    fun currentSemanticsNodes(): Map<Int, Entry> = nodes
}
