/*
 * Each call picks its comparison from type, and every branch casts both arguments to one class, so
 * mismatched inputs throw ClassCastException; any type outside 0 to 7 compares the two values as
 * Files through a7_2.a.
 */
package app.sort

import a8.B_2

import com.chartboost.sdk.impl.a7_2

import app.sort.d_2
import app.sort.i_2
import app.sort.l_2
import app.sort.m_2

import f7.M_2

import h0.N_2

import java.io.File
import java.util.Collections

/**
 * Compares two values in one of several ways, selected by [type].
 */
class MultiComparator(val type: Int) : Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int = when (type) {
        // Compares the largest element of each list, so an empty list makes Collections.max throw
        // NoSuchElementException.
        0 -> {
            val f1 = o1 as List<d_2>
            val f2 = o2 as List<d_2>
            Collections.max(f1)
                .c(Collections.max(f2))
        }

        // Only the first element of each list is compared; an empty list throws
        // IndexOutOfBoundsException.
        1 -> {
            val l1 = o1 as List<*>
            val l2 = o2 as List<*>
            (l1[0] as i_2).c(l2[0] as i_2)
        }

        2 -> {
            l_2.c(o1 as l_2, o2 as l_2)
        }

        3 -> {
            val f1 = o1 as l_2
            val f2 = o2 as l_2
            // The orders come only from o1's flags, never from o2's.
            val order1 = if (f1.f && f1.i) m_2.i else m_2.i.d()
            val primary = f1.j
            B_2.a
                .b(primary, f2.j, if (f1.g.x) m_2.i.d() else m_2.j)
                .b(f1.k, f2.k, order1)
                .b(primary, f2.j, order1).e()
        }

        // Returns the difference of the a fields: a = 3 against a = 7 gives -4, so o1 sorts first.
        4 -> {
            val p1 = o1 as M_2
            val p2 = o2 as M_2
            p1.a - p2.a
        }

        5 -> {
            val p1 = o1 as M_2
            val p2 = o2 as M_2
            p1.c.compareTo(p2.c)
        }

        6 -> {
            val p1 = o1 as N_2
            val p2 = o2 as N_2
            p1.b.compareTo(p2.b)
        }

        // Orders by span c minus b: (b 2, c 10) against (b 5, c 9) gives 8 - 4 = 4, so the wider
        // span sorts later.
        7 -> {
            val p1 = o1 as xd.l_2<*, *>
            val p2 = o2 as xd.l_2<*, *>
            (p1.c as Number).toInt() - (p1.b as Number).toInt() -
                ((p2.c as Number).toInt() - (p2.b as Number).toInt())
        }

        else -> a7_2.a(o1 as File, o2 as File)
    }
}
