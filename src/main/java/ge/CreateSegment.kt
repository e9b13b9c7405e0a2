/*
 * A callable reference to a two-argument createSegment. Invoke turns the first argument into a
 * Long id and casts the second to a nullable j_2. It returns a new j_2 built from that id, the
 * previous value and a third argument of zero. One shared instance is exposed as c.
 */
package ge

import kotlin.jvm.internal.FunctionReferenceImpl

class e_2(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?) -> Any? {

    override fun invoke(segmentId: Any?, previousSegment: Any?): Any? {
        // A null or non-numeric segmentId fails here; an Int 7 becomes id 7L.
        val id = (segmentId as Number).toLong()
        val previous = previousSegment as j_2?
        // Reading the owner's field makes sure the owner class is initialized
        val ownerField = i_2.a
        return j_2(id, previous, 0)
    }

    companion object {
        /**
         * Arity 2 matches invoke's two parameters. The signature string is the JVM descriptor of a
         * function taking a long and a SemaphoreSegment and returning a SemaphoreSegment.
         */
        @JvmField
        val c = e_2(
            2,
            i_2::class.java,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
            1,
        )
    }
}
