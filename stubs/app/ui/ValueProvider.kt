// Stand-in for an R8-renamed library interface whose getter a bound reference reads (ViewActionHandler kind 9).
package app.ui

interface ValueProvider {
    fun provide(): Any?
}
