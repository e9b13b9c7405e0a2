// Stand-in for R8-renamed androidx.security code (EncryptedFile's lock): the lock under which a
// keyset is read or created, so that two callers never write the keyset preferences at once.
package app.securestorage

object KeysetLock {
    @JvmField
    val lock = Any()
}
