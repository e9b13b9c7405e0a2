// Stand-ins for R8-renamed Compose gesture names that DispatchingThunk (kind 15) hands an event to; called members only.
package gestures

import functions.SuspendFunction

interface GestureHandler {
    val onGesture: SuspendFunction
}

interface GestureEvent
