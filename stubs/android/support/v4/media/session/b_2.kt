// Stands for Compose runtime-livedata's observeAsState under an R8 name: w(liveData, composer, changed), and
// x(liveData, initial, composer, changed) with an initial value. H is an
// R8-renamed Compose text helper merged into the same name: it applies the font synthesis to a loaded typeface; in
// this stand-in the typeface is kept as loaded. i(value, min, max) and j (on ints) are Kotlin's coerceIn. g(builder) is Kotlin's build()
// of a list builder. b(modifier, item, onClick) is the home drawer's menu row: the item's icon and title, tapped to run onClick.
// K(error, builder, source, level) logs the builder's text and the error's stack trace for source at level.
package android.support.v4.media.session

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.menu.MenuItem
import app.theme.dimens
import app.theme.itemSpacing
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import h0.s_2

object b_2 {
    @JvmStatic
    fun <T> w(liveData: LiveData<T>, composer: s_2, changed: Int): State<T?> = composer.call { liveData.observeAsState() }

    @JvmStatic
    fun <T> x(liveData: LiveData<T>, initial: T, composer: s_2, changed: Int): State<T> =
        composer.call { liveData.observeAsState(initial) }

    @Composable
    fun b(modifier: Modifier?, item: MenuItem, onClick: () -> Unit) {
        Row((modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick).padding(dimens().itemSpacing), verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(item.iconRes), null)
            Spacer(Modifier.width(dimens().itemSpacing))
            Text(item.title)
        }
    }

    @JvmStatic
    fun H(synthesis: Any?, typeface: Any?, font: Any?, weight: Any?, style: Int): Any? = typeface

    @JvmStatic
    fun i(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic
    fun j(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /**
     * Gives back the same list; Kotlin's build() marks its builder read-only so later writes
     * throw, which does not happen here.
     */
    @JvmStatic
    fun <E> g(builder: List<E>): List<E> = builder

    @JvmStatic
    fun K(error: Throwable, builder: StringBuilder, source: Any, level: Int) {
        logging.LogUtils.log(source, builder.append(android.util.Log.getStackTraceString(error)).toString(), level)
    }
}
