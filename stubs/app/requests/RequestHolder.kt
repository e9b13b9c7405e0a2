// Stand-in for a renamed name that only SwitchTask (kind 6) uses: what holds the id a request runs under.
package app.requests

interface RequestHolder {
    val id: String
}
