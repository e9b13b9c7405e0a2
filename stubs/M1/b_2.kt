// Stand-in for an R8-merged helper class; r() is androidx.sqlite's SQLiteConnection.execSQL; g(modifier,
// versionState, color, composer, changed, defaults) is the versions line of the About screen, a Material 3 Text of
// the version name and build number.
package M1

import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.version.VersionState
import h0.s_2

object b_2 {
    @JvmStatic
    fun r(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)

    @JvmStatic
    fun g(modifier: Modifier, versionState: VersionState, color: Long, composer: s_2, changed: Int, defaults: Int) =
        composer.call { Text("${versionState.versionName} (${versionState.versionCode})", modifier, Color(color.toULong())) }
}
