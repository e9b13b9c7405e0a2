// Stand-in for an R8-merged theme accessor of the account section's glue (AppUtils.renderAccountSection): m(composer)
// reads the colours (Ob.a_2) and o(composer) the sizes (Ob.b_2) from their composition locals.
package app.firestore

object b0_2 {
    @JvmStatic
    fun m(composer: h0.s_2): Ob.a_2 = composer.j(Ob.f_2.a) as Ob.a_2

    @JvmStatic
    fun o(composer: h0.s_2): Ob.b_2 = composer.j(Ob.f_2.c) as Ob.b_2
}
