// Stands for Compose runtime-livedata's observeAsState under an R8 name: w(liveData, composer, changed).
package android.support.v4.media.session

import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import h0.s_2

object b_2 {
    @JvmStatic
    fun <T> w(liveData: LiveData<T>, composer: s_2, changed: Int): State<T?> = composer.call { liveData.observeAsState() }
}
