/*
 * Every lookup answers null, whatever the key.
 */
package app.viewmodel.extras

/** CreationExtras that hold nothing. */
object EmptyCreationExtras : CreationExtras() {
    override fun <T : Any> get(key: Key<T>): T? = null
}
