// Stand-in for the R8-renamed media Metadata: its entries and time.
package G6

class c_2(@JvmField val entries: List<Any>, @JvmField val presentationTimeUs: Long)
