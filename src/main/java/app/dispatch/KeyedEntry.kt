/*
 * Pairs a float weight with an EntryCurve; equality uses Float.equals for the weight and == for
 * the value, and hashCode mixes both.
 */
package app.dispatch

class KeyedEntry(@JvmField val weight: Float, @JvmField var value: EntryCurve) {
    override fun equals(o: Any?): Boolean = o === this || (o is KeyedEntry && o.weight.equals(weight) && o.value == value)
    override fun hashCode(): Int {
        val e = A5.v_2.e(0, weight.hashCode() * 31, 31)
        return value.hashCode() + e
    }
}
