// Stand-in for the readable rename of the target of an MRAID page message: the handler it goes to.
package app.messaging

class MessageTarget(@JvmField val handler: Any?)
