// Stand-in for an R8-renamed signed-in user model that the account section (AppUtils.renderAccountSection) shows: b
// the user's name, d whether a plan is active, e the plan's name, f its end.
package Ma

class a_2(@JvmField val b: String?, @JvmField val d: Boolean, @JvmField val e: String?, @JvmField val f: Any?)
