// Stand-in for an R8-renamed Compose foundation state that Q.V_2.i draws; none of its members is called.
package b0

class e0_2
