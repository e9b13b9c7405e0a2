// Stand-in for Compose UI's layout node Owner under its R8 name (ScreenLambda passes it on); no members called.
package V0

interface p0_2
