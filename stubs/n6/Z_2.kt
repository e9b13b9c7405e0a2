// Stand-in for the R8-renamed media PlaybackException: its error code.
package n6

class Z_2(message: String?, @JvmField val errorCode: Int) : Exception(message)
