// Stand-in for the CAS SDK's R8-renamed settings h_2: A(default, key) is the int under the key, or the default;
// F(key) whether the flag under the key is set.
package com.velvovik.internal.content

open class h_2 {
    @JvmField val values = HashMap<String, Any?>()

    fun A(default: Int, key: String): Int = (values[key] as? Number)?.toInt() ?: default

    fun F(key: String): Boolean = values[key] == true
}
