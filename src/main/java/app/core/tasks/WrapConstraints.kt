package app.core.tasks

// Constraint block that links a reference to the parent's anchors and wraps its content;
// kind 0 links one set of anchors, every other kind another.
public class WrapConstraints(private val kind: Int) : (x1.c_2) -> Unit {
    override fun invoke(scope: x1.c_2) {
        when (kind) {
            // Kind 0 links start, end and centre vertically to the parent.
            0 -> {
                val parent = scope.c
                x1.e_2.a(scope.e, parent.d, 0.0f, 6)
                x1.e_2.a(scope.g, parent.f, 0.0f, 6)
                val parentAnchor = parent.c
                o0.c_2.t(scope, o0.c_2.p(scope.d, parentAnchor, 0.0f, 6, "wrap"), "wrap")
            }
            else -> {
                // Any other kind also pins one extra anchor to the parent, so kinds 1 and 2 behave
                // the same.
                val parent = scope.c
                x1.e_2.b(scope.f, parent.e, 0.0f, 6)
                x1.e_2.a(scope.e, parent.d, 0.0f, 6)
                x1.e_2.a(scope.g, parent.f, 0.0f, 6)
                o0.c_2.t(scope, x1.m_2("wrap"), "wrap")
            }
        }
    }

    /**
     * Shared singletons are what the composer caches, so every item uses the same blocks.
     */
    public companion object {
        @JvmField
        public val rowConstraints: WrapConstraints = WrapConstraints(0)

        @JvmField
        public val selectedIndicatorConstraints: WrapConstraints = WrapConstraints(1)

        @JvmField
        public val indicatorConstraints: WrapConstraints = WrapConstraints(2)
    }
}
