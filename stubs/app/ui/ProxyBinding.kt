// Stand-in for the owner of the app.ui suspend invokers, called member only: perform runs its work.
package app.ui

interface ProxyBinding {
    suspend fun perform()
}
