// Stand-in for the Facebook SDK's AppEvent under its renamed name: the event's name.
package app.events

open class AnalyticsEvent(val name: String)
