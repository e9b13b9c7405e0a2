// Stand-in for an R8-merged helper class; r() is androidx.sqlite's SQLiteConnection.execSQL; g(modifier,
// versionState, color, composer, changed, defaults) is the versions line of the About screen, a Material 3 Text of
// the version name and build number; a(changed, composer) a spacer as high as the navigation bar, ending a sheet's
// content.
package M1

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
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

    @JvmStatic
    fun a(changed: Int, composer: s_2) =
        composer.call { Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars)) }
}
