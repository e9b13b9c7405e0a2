// Stand-in for androidx.collection's MutableLongObjectMap (under an R8 name) as the clickable node keeps its key
// presses: a the metadata (eight one-byte slots a long, a byte below 128 a full slot), c the values, a() clears it.
package E;

import java.util.Arrays;

public final class KeyPressMap {
    public long[] a = new long[] {0x8080808080808080L, 0xFFL};
    public Object[] c = new Object[8];

    public void a() {
        Arrays.fill(a, 0x8080808080808080L);
        a[a.length - 1] = 0xFFL;
        Arrays.fill(c, null);
    }
}
