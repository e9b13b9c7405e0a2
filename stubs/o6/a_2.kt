// Stand-in for the R8-renamed media AnalyticsListener.EventTime; nothing is read from it here.
package o6

class a_2(@JvmField val realtimeMs: Long)
