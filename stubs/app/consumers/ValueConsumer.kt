// Stand-in for an R8-renamed name of androidx.core's Consumer (androidx.core.util.Consumer): the real one.
package app.consumers

typealias ValueConsumer = androidx.core.util.Consumer<Any?>
