// Stand-in for an R8-merged helper class; s0() is kotlin's lazy { } (synchronized); J(state, modifier, content)
// draws the content with its state in a Box with the modifier; v0(database, readOnly, inTransaction, block) is Room's
// DBUtil.performBlocking.
package C5

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import h0.s_2
import xd.q_2

object e_2 {
    @JvmStatic
    fun <T> s0(initializer: () -> T): q_2<T> = object : q_2<T>, Lazy<T> by lazy(initializer) {}

    @JvmStatic
    fun <R> v0(database: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        performBlocking(database, readOnly, inTransaction, block)

    @JvmStatic
    fun J(state: R4.a_2, modifier: Modifier, content: V4.n, composer: s_2, changed: Int) =
        composer.call { Box(modifier) { content.invoke(state, s_2(currentComposer), 0) } }
}
