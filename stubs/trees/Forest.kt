// Stand-in for Timber's Forest (not in the build): the next line's tag, then the line written to logcat.
package trees

import android.util.Log

object Forest {
    @JvmField
    val tree = Tree()

    class Tree {
        private val nextTag = ThreadLocal<String>()

        fun tag(tag: String): Tree = apply { nextTag.set(tag) }

        fun log(priority: Int, throwable: Throwable?, message: String) {
            // A line logged with no tag set gets a null tag here, where Timber's DebugTree names
            // the calling class.
            val tag = nextTag.get()
            nextTag.remove()
            Log.println(priority, tag, if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable))
        }
    }
}
