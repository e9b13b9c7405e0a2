// Stand-in for an R8-renamed Compose UI class, as AdTimeoutCallback kind 13 casts to it.
package g1

class g_2
