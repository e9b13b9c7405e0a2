// Stand-in for the Facebook SDK's FacebookException (renamed package).
package profile

open class FacebookException(message: String?) : RuntimeException(message)
