/*
 * Runs an endless loop that steps the owner t55 and, on rounds where t55.u returns true, suspends
 * in target.s with an r55 built from lists and scatter sets that are allocated once before the
 * loop and reused every round. The companion helpers work under the owner's lock t55.b:
 * takePending moves the shared list j into a caller's list, and clearAll empties the given lists
 * and sets, passing the elements of some of them to t.H.
 */
package unnamed

import java.util.ArrayList

internal class PoolDrainer(
    private val owner: t55,
) {
    suspend fun run(target: z44) {
        val firstList = ArrayList<Any?>()
        val secondList = ArrayList<Any?>()
        val thirdList = ArrayList<Any?>()
        val firstSet = a84()
        val secondSet = a84()
        val thirdSet = a84()
        val thirdSetView = jj5(thirdSet)
        val fourthSet = a84()

        // The loop has no exit of its own; it ends only when a call throws, including the
        // cancellation exception raised at target.s.
        while (true) {
            // Entering owner.b with an empty body blocks until any other holder of that lock, such
            // as takePending or clearAll, has released it.
            synchronized(owner.b) {}
            t55.q(owner)
            // t55.r runs only after target.s returns, so it is skipped when that call throws.
            if (t55.u(owner)) {
                val work = r55(owner, thirdSet, fourthSet, firstList, secondList, firstSet, thirdList, secondSet, thirdSetView)
                target.s(work)
                t55.r(owner)
            }
        }
    }

    companion object {
        /**
         * The copy and the clear share one hold of t.b, so an entry added under that lock is
         * either copied now or left for the next call; a non-v54 entry throws before t.j is
         * cleared.
         */
        fun takePending(list: MutableList<Any?>, t: t55) {
            list.clear()
            synchronized(t.b) {
                val j = t.j
                var i = 0
                while (i < j.size) {
                    list.add(j[i] as v54)
                    i++
                }
                t.j.clear()
            }
        }

        /**
         * Under t.b, the elements of list3, a and a3 each get a() and are then passed to t.H,
         * those of a1 only get g(), and a2 gets b() without being visited.
         */
        fun clearAll(
            t: t55,
            list1: MutableList<Any?>,
            list2: MutableList<Any?>,
            list3: MutableList<Any?>,
            a: a84,
            a1: a84,
            a2: a84,
            a3: a84,
        ) {
            synchronized(t.b) {
                list1.clear()
                list2.clear()
                var i = 0
                while (i < list3.size) {
                    val g = list3[i] as g61
                    g.a()
                    t.H(g)
                    i++
                }
                list3.clear()

                // Walk the occupied slots of each set: a control byte below 0x80 marks a full slot.
                val elements = a.b
                val metadata = a.a
                // The final control word is not walked; a metadata array shorter than two words
                // gives a negative lastIndex and skips the walk. For example, size 3 gives
                // lastIndex 1, so groups 0 and 1 are scanned.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slot = metadata[group]
                        // A byte sets its top bit in the mask only when its own top bit is set and
                        // its lowest bit is clear, so a group is skipped only when all eight bytes
                        // have that form; a byte such as 0x05 lets the group be scanned.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // group - lastIndex is negative before the last group and zero at it,
                            // so the inverted sign bit is 0 and then 1: with lastIndex 1, group 0
                            // scans 8 slots and group 1 scans 7.
                            val count = 8 - ((group - lastIndex).inv() ushr 31)
                            for (k in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    // The low byte is slot 0 of the group, so for group 1 and k 2
                                    // this reads elements[10].
                                    val g = elements[(group shl 3) + k] as g61
                                    g.a()
                                    t.H(g)
                                }
                                slot = slot shr 8
                            }
                            // A count of 7 marks the last group, so the walk ends here.
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
                // b() runs only after the walk, so every element has been read from a before the
                // call.
                a.b()

                val elements1 = a1.b
                val metadata1 = a1.a
                val lastIndex1 = metadata1.size - 2
                if (lastIndex1 >= 0) {
                    var group = 0
                    while (true) {
                        var slot = metadata1[group]
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((group - lastIndex1).inv() ushr 31)
                            for (k in 0 until count) {
                                // Unlike the elements of a and a3, those of a1 are never passed to
                                // t.H.
                                if ((slot and 0xffL) < 128L) {
                                    (elements1[(group shl 3) + k] as g61).g()
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastIndex1) {
                            break
                        }
                        group++
                    }
                }
                a1.b()
                // The elements of a2 are never read.
                a2.b()

                val elements3 = a3.b
                val metadata3 = a3.a
                val lastIndex3 = metadata3.size - 2
                if (lastIndex3 >= 0) {
                    var group = 0
                    while (true) {
                        var slot = metadata3[group]
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((group - lastIndex3).inv() ushr 31)
                            for (k in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    val g = elements3[(group shl 3) + k] as g61
                                    g.a()
                                    t.H(g)
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastIndex3) {
                            break
                        }
                        group++
                    }
                }
                a3.b()
            }
        }
    }

    // Compile-only shapes of Compose runtime's recomposer internals under the short names this copy of its
    // recompose loop uses (the recomposer with its lock, pending list and steps, the frame clock, the
    // scatter sets and their view, the frame work, the pending invalidation and the composition); nothing
    // constructs this copy, and they throw.
    class t55 {
        val b: Any
            get() = throw UnsupportedOperationException()
        val j: MutableList<Any?>
            get() = throw UnsupportedOperationException()

        fun H(composition: g61): Unit = throw UnsupportedOperationException()

        companion object {
            fun q(owner: t55): Unit = throw UnsupportedOperationException()
            fun u(owner: t55): Boolean = throw UnsupportedOperationException()
            fun r(owner: t55): Unit = throw UnsupportedOperationException()
        }
    }

    class z44 {
        suspend fun s(work: Any?): Unit = throw UnsupportedOperationException()
    }

    class a84 {
        val a: LongArray
            get() = throw UnsupportedOperationException()
        val b: Array<Any?>
            get() = throw UnsupportedOperationException()

        fun b(): Unit = throw UnsupportedOperationException()
    }

    class jj5(set: a84)

    class r55(
        owner: t55,
        thirdSet: a84,
        fourthSet: a84,
        firstList: MutableList<Any?>,
        secondList: MutableList<Any?>,
        firstSet: a84,
        thirdList: MutableList<Any?>,
        secondSet: a84,
        thirdSetView: jj5,
    )

    class v54

    class g61 {
        fun a(): Unit = throw UnsupportedOperationException()
        fun g(): Unit = throw UnsupportedOperationException()
    }
}
