// Stand-in for the R8-renamed media LoadEventInfo: the loaded uri.
package R6

class p_2(@JvmField val uri: android.net.Uri?)
