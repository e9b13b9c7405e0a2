// Stand-in for Compose foundation's border path draw lambda (R8-merged, kinds 7 and 8): it holds the path or
// outline and the brush it draws with.
package app.lambda

class DrawBorderLambda(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: D0.r_2?)
