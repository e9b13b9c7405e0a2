// Stand-in for the media player's analytics event under a readable rename (a merged event class): the event
// time, its value and the kind that says which listener call it makes. TaskRunnable kind 2 sends it.
package app.events

class EventTask(@JvmField val context: Any?, @JvmField val value: Any?, @JvmField val kind: Int)
