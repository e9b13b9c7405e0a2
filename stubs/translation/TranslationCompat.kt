// Stand-in for an R8-renamed helper of Compose UI's translation support: a response's text value.
package translation

import android.view.translation.TranslationResponseValue
import android.view.translation.ViewTranslationResponse

object TranslationCompat {
    fun getTextValue(response: ViewTranslationResponse): TranslationResponseValue? =
        response.keys.takeIf { "android:text" in it }?.let { response.getValue("android:text") }
}
