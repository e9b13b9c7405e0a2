// Stand-in for Compose UI's AndroidComposeView under its R8 name, an Owner (ScreenLambda passes it on); no members called.
package W0

open class x_2 : V0.p0_2
