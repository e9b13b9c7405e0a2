// Stands for Kotlin's Ref.ObjectRef under an R8 name: the one element b that a lambda shares (TaskRunnable kind 21).
package kotlin.jvm.internal;

public final class C_2 {
    public Object b;
}
