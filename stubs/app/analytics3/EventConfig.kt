// Stand-in for the Facebook SDK's deprecated-parameter config of one event: its name and deprecated parameters.
package app.analytics3

class EventConfig(val eventName: String, var deprecatedParams: MutableList<String>)
