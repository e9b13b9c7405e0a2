// Stand-in for an R8-renamed Compose foundation class, as AdTimeoutCallback kind 6 casts to it.
package G

class K0_2
