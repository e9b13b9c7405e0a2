// Stand-in for the R8-renamed transport-runtime TransportContext: backend name, extras and priority; a() starts a builder.
package c6

class j_2(@JvmField val backendName: String?, @JvmField val extras: ByteArray?, @JvmField val priority: m6.a_2?) {
    class Builder {
        @JvmField var b: String? = null
        @JvmField var d: ByteArray? = null
        @JvmField var e: m6.a_2? = null
        fun w(name: String) { b = name }
        /**
         * Builds with no name or priority; the runtime's TransportContext.builder() presets the
         * default priority and its build() throws on a missing name.
         */
        fun i() = j_2(b, d, e)
    }

    companion object {
        @JvmStatic fun a() = Builder()
    }
}
