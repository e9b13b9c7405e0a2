// Stand-in for an R8-renamed holder of merged glue: c is what it holds (AppUtils.addPointerInputChange keeps a velocity
// tracker, Q0.b_2, there).
package Ke

class y_2(@JvmField var c: Any?)
