// Stand-in for an R8-renamed holder of a one-argument function: value is the function it holds.
package lazy

class ProviderHolder(@JvmField val value: functions.SuspendFunction)
