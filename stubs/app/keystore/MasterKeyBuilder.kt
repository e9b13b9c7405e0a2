// Stand-in for an R8-renamed name of androidx.security's MasterKey.Builder
// (androidx.security.crypto.MasterKey): configure() is setKeyScheme(AES256_GCM), build() makes the
// key and gives its alias. It hands on to the real MasterKey where the Android Keystore is present.
// The JVM host (Robolectric) has no Android Keystore: there it gives the default master key alias
// without making a key, and the keysets that name it are kept without a master key (see e_2).
package app.keystore

import android.content.Context
import androidx.security.crypto.MasterKey
import java.security.Security

class MasterKeyBuilder(context: Context) {
    private val builder = MasterKey.Builder(context)

    fun configure() {
        builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
    }

    /** The builder makes the key under the default alias. */
    fun build(): BuiltKey {
        if (AndroidKeystore.available) builder.build()
        return BuiltKey(MasterKey.DEFAULT_MASTER_KEY_ALIAS)
    }

    class BuiltKey(val alias: String)
}

/** Whether this runtime has the Android Keystore (a device has it; the JVM host does not). */
object AndroidKeystore {
    val available: Boolean
        get() = Security.getProvider("AndroidKeyStore") != null
}
