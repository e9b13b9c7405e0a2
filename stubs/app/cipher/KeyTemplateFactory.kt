// Stand-in for an R8-renamed name of Tink's KeyTemplates (com.google.crypto.tink.KeyTemplates):
// fromName is KeyTemplates.get, handing on to the real one.
package app.cipher

import com.google.crypto.tink.KeyTemplate
import com.google.crypto.tink.KeyTemplates

object KeyTemplateFactory {
    @JvmStatic
    fun fromName(name: String): KeyTemplate = KeyTemplates.get(name)
}
