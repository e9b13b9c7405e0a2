// Stand-ins for Compose foundation's border draw lambdas under their R8 names (rectangle, rounded rectangle,
// cached bitmap): they hold what they draw.
package E

class C_2(@JvmField val a: D0.r_2?, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: F0.c_2)

class D_2(
    @JvmField val a: Boolean,
    @JvmField val b: D0.r_2?,
    @JvmField val c: Long,
    @JvmField val d: Float,
    @JvmField val e: Float,
    @JvmField val f: Long,
    @JvmField val g: Long,
    @JvmField val h: F0.g_2,
)

class E_2(
    @JvmField val a: C0.c_2,
    @JvmField val b: kotlin.jvm.internal.Ref.ObjectRef<D0.f_2>,
    @JvmField val c: Long,
    @JvmField val d: androidx.compose.ui.graphics.ColorFilter?,
)
