/*
 * A three-argument function object that casts its inputs and calls either R on the second argument
 * or N7.b_2.b with it, then returns Unit.
 */
package app.activity

import K.u_2

import h0.s_2

object ContentLambda : Ld.f_2<Any?, Any?, Any?, Any?> {
    override fun invoke(call: Any?, metadataGetter: Any?, span: Any?): Any? {
        val call = call as u_2
        val metadataGetter = metadataGetter as s_2
        val span = (span as Number).toInt()
        // Skips when nothing changed and the composer allows it.
        val its = ((span and 0x11) == 16) && metadataGetter.A()
        if (its) {
            metadataGetter.R()
        }
        else {
            N7.b_2.b(null, metadataGetter, 6)
        }
        return Unit
    }
}
