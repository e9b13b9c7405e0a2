package app.core.tasks

import d1.y_2
import x1.q_2

// Passes the receiver and the bound owner to q_2.a; every kind does the same.
public class BindLambda(private val owner: x1.o, private val kind: Int) : (y_2) -> Unit {
    /**
     * Ignores kind; only the receiver and owner reach q_2.a.
     */
    override fun invoke(scope: y_2) {
        q_2.a(scope, owner)
    }
}
