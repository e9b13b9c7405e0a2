package a8;

import com.google.common.collect.ComparisonChain;
import java.util.Comparator;

/** Stand-in for Guava's ComparisonChain under the media player's R8 name: a is the started chain, b compares, e is the result. */
public final class B_2 {
    public static final B_2 a = new B_2(ComparisonChain.start());
    private final ComparisonChain chain;

    private B_2(ComparisonChain chain) {
        this.chain = chain;
    }

    public <T> B_2 b(T left, T right, Comparator<? super T> comparator) {
        return new B_2(chain.compare(left, right, comparator));
    }

    public int e() {
        return chain.result();
    }
}
