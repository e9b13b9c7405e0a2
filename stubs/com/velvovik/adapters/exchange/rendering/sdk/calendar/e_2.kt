// Stand-in for an R8-renamed name of Tink's AndroidKeysetManager.Builder
// (com.google.crypto.tink.integration.android.AndroidKeysetManager): f is the key template,
// h() withSharedPref, g() withMasterKeyUri, a() build; the built manager's keyset manager gives the
// current KeysetHandle, whose x() is getPrimitive. c is the creative R8 merged here (CallbackWrapper.collapseAd). Hands on to the real Tink. The JVM host
// (Robolectric) has no Android Keystore: there g() keeps the keyset without a master key (Tink's
// doNotUseKeystore), as Tink itself does on devices whose Keystore is unusable.
package com.velvovik.adapters.exchange.rendering.sdk.calendar

import android.content.Context
import app.cipher.StreamingCipher
import app.keystore.AndroidKeystore
import com.google.crypto.tink.KeyTemplate
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.StreamingAead
import com.google.crypto.tink.integration.android.AndroidKeysetManager

class e_2(kind: Int) {
    private val builder = AndroidKeysetManager.Builder()

    @JvmField
    var f: KeyTemplate? = null

    @JvmField
    var c: Any? = null

    fun h(context: Context, keysetName: String, prefFileName: String) {
        builder.withSharedPref(context, keysetName, prefFileName)
    }

    fun g(masterKeyUri: String) {
        if (AndroidKeystore.available) builder.withMasterKeyUri(masterKeyUri) else builder.doNotUseKeystore()
    }

    fun a(): Manager = Manager(builder.withKeyTemplate(f).build())

    /** The built AndroidKeysetManager; [manager] is the keyset manager inside it. */
    class Manager(androidKeysetManager: AndroidKeysetManager) {
        @JvmField
        val manager = Keysets(androidKeysetManager)
    }

    class Keysets(private val androidKeysetManager: AndroidKeysetManager) {
        fun currentHandle() = Handle(androidKeysetManager.keysetHandle)
    }

    class Handle(private val handle: KeysetHandle) {
        /**
         * KeysetHandle.getPrimitive gives an instance of the class asked for, while this stub
         * serves a StreamingCipher request by getting a StreamingAead and wrapping it.
         */
        fun x(primitive: Class<*>): Any =
            if (primitive == StreamingCipher::class.java) StreamingCipher(handle.getPrimitive(StreamingAead::class.java))
            else handle.getPrimitive(primitive)
    }
}
