// Stand-in for an R8-renamed holder of whether its lifecycle owner is started.
package tracking

class StartTracker {
    var isStarted = false
}
