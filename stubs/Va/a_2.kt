// Stand-in for an R8-renamed suspend lambda of merged glue (AppUtils.awaitMatch): a_2(ref, completion) tests a value
// with the predicate held in the ref (A0.j_2's a).
package Va

@Suppress("UNCHECKED_CAST")
class a_2(private val ref: A0.j_2, private val completion: Any?) : suspend (Any?) -> Any? {
    override suspend fun invoke(p1: Any?): Any? = (ref.a as (Any?) -> Any?)(p1)
}
