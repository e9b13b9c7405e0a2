/*
 * Rebuilds a spec from a KeyedEntryConfig. Each occupied entry of the source map is copied under
 * the same key, with its weight converted through the transform's function. The keys are
 * collected, extended to include 0 and lastKey, and then sorted.
 */
package app.dispatch

import java.util.Arrays

class SortedMapTransform(
    @JvmField val source: KeyedEntryConfig,
) : SpecSource {
    @Suppress("UNCHECKED_CAST")
    override fun rebuild(transform: Z.p_2): RebuiltSpec {
        val node = source
        val oldMap = node.entries
        // The capacity is e + 2, matching the at most two keys, 0 and lastKey, that are added
        // after the copy.
        val newKeys = z.v_2(oldMap.e + 2)
        val newValues = z.w_2(oldMap.e)
        val k = oldMap.b
        val values = oldMap.c
        val metadata = oldMap.a
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                    // slotCount is 8 for groups before lastGroup and 7 at lastGroup, e.g. with
                    // lastGroup 2, groups 0 and 1 give 8 and group 2 gives 7.
                    val slotCount = 8 - ((i - lastGroup).inv() ushr 31)
                    var slotIndex = 0
                    while (slotIndex < slotCount) {
                        // Only slots whose byte in slot is below 128 are copied; the shift by 8
                        // moves to the next slot's byte.
                        if ((slot and 0xFFL) < 128L) {
                            val index = (i shl 3) + slotIndex
                            val key = k[index]
                            val entry = (values[index] as KeyedEntry)
                            newKeys.a(key)
                            // Each value becomes a ConvertedEntry holding the converted weight and
                            // the same EntryCurve, under the unchanged key.
                            newValues.h(
                                key,
                                ConvertedEntry(
                                    (transform.b as Function1<Any?, Any?>).invoke(entry.weight) as ConvertedValue,
                                    entry.value,
                                ),
                            )
                        }
                        slot = slot shr 8
                        slotIndex++
                    }
                    if (slotCount != 8) {
                        break
                    }
                }
                if (i == lastGroup) {
                    break
                }
                i++
            }
        }
        // When the source has no key 0, a 0 is written at position 0 after the existing keys are
        // moved with yd.m_2.d0. Its position does not affect the result, because the keys are
        // sorted afterward.
        if (!oldMap.a(0)) {
            val size = newKeys.b
            if (size < 0) {
                A.a_2.d("Index must be between 0 and size")
            }
            newKeys.b(size + 1)
            val arr = newKeys.a
            val count = newKeys.b
            if (count != 0) {
                yd.m_2.d0(1, 0, count, arr, arr)
            }
            arr[0] = 0
            newKeys.b++
        }
        // lastKey is added only when the source map lacks it, so an existing lastKey is not added
        // a second time.
        if (!oldMap.a(node.lastKey)) {
            newKeys.a(node.lastKey)
        }
        val finalSize = newKeys.b
        if (finalSize != 0) {
            val sorted = newKeys.a
            // Only the first finalSize entries are sorted, since the array may hold spare capacity
            // past them.
            Arrays.sort(sorted, 0, finalSize)
        }
        return RebuiltSpec(newKeys, newValues, node.lastKey, ProxyArgs.defaultValue)
    }
}
