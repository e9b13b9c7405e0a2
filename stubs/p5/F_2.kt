// Stand-in for an R8-renamed Facebook SDK name: p5.F_2 is com.facebook.LoggingBehavior.
package p5

enum class F_2 { APP_EVENTS }
