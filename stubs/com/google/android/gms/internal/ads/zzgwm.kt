// Stand-in for an obfuscated Google Mobile Ads internal (com.google.android.gms.internal.ads.zzgwm,
// not on Maven Central): an immutable list.
package com.google.android.gms.internal.ads

class zzgwm(private val elements: List<Any?>) : AbstractList<Any?>() {
    override val size: Int get() = elements.size

    override fun get(index: Int): Any? = elements[index]
}
