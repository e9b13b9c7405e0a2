// Stand-in for the R8-renamed transport-runtime LogEventDropped.Reason.
package f6

enum class c_2 { MESSAGE_TOO_OLD }
