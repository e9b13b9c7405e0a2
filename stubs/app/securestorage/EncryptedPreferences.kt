// Stand-in for an R8-renamed name of androidx.security's EncryptedSharedPreferences
// (androidx.security.crypto.EncryptedSharedPreferences): hands every call on to the real class,
// built on the given preferences and Tink primitives. R8 folded the constructor's file-name argument
// (the associated data of every entry) into the renamed class, as its one caller passes the same
// name; the real constructor takes it back here.
package app.securestorage

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import com.google.crypto.tink.Aead
import com.google.crypto.tink.DeterministicAead

/**
 * Change listeners get the inner real instance as their preferences argument, not this wrapper.
 */
class EncryptedPreferences(preferences: SharedPreferences, valueAead: Aead, keyDeterministicAead: DeterministicAead) :
    SharedPreferences by open(preferences, valueAead, keyDeterministicAead)

private const val FILE_NAME = "VPN_ONES_APP_ENCRYPTED_PREFERENCE"

/** The real class's constructor is package-private; its public create() would build the keysets again. */
private fun open(preferences: SharedPreferences, valueAead: Aead, keyDeterministicAead: DeterministicAead): SharedPreferences =
    EncryptedSharedPreferences::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, SharedPreferences::class.java,
        Aead::class.java, DeterministicAead::class.java
    ).apply { isAccessible = true }
        .newInstance(FILE_NAME, null, preferences, valueAead, keyDeterministicAead)
