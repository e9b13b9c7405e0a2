// Stand-in for the CAS SDK's R8-renamed screen ad show agent c_2: c its request (d_2), l the prepared content,
// k whether the global cache may supply one (k(content) takes it), m the impression (e its flags, a.a its
// settings), q the show start, s/t the activity class in front and its window; v the agent now showing.
// P(error, content) reports a failed show to the request's callback; s(content, error) also ends the show.
// M() gives the request (d_2) for the shown event; L(content) takes a loaded content (TaskRunnable kind 19).
// w is the pending impression timeout; the impression's e(flag) sets a flag bit.
package com.velvovik.internal.content.screen

import com.velvovik.mediation.core.a_2
import errors.AdError

class c_2(@JvmField val c: Any?) {
    @JvmField var l: a_2? = null
    @JvmField var k = true
    @JvmField var m: Impression? = null
    @JvmField var q = 0L
    @JvmField var s: Class<*>? = null
    @JvmField var t: Any? = null

    fun k(content: a_2) {
        l = content
    }

    fun M(): d_2? = c as? d_2

    fun L(content: a_2) {
        l = content
    }

    fun P(error: AdError, content: a_2?) {
        (c as? d_2)?.q?.onAdFailedToShow(error)
    }

    fun s(content: a_2, error: AdError) {
        if (v === this) v = null
        P(error, content)
    }

    class Impression(@JvmField val a: Owner, @JvmField var e: Int) {
        fun e(flag: Int) {
            e = e or flag
        }
    }

    class Owner(@JvmField val a: Any?)

    companion object {
        @JvmField var v: c_2? = null
        @JvmField var w: com.velvovik.sdk.base.a_2.Pending? = null
    }
}
