package unnamed

// Walks the linked entries of a t74 in order and yields each stored element.
// cursor.V is set to the index of the entry being yielded.
internal class BitIndexIterator(
    private val source: t74,
    private val cursor: ct2,
) {
    suspend fun SequenceScope<Any?>.run() {
        val nodeArray = source.V
        val arr = nodeArray.c
        var nextNode = nodeArray.e
        val current = cursor
        while (nextNode != Int.MAX_VALUE) {
            val encoded = arr[nextNode]
            // Bits 31–61 hold the next index, so an encoded value of 5L shl 31 links to 5.
            // Int.MAX_VALUE ends the chain.
            val nextNodeVal = ((encoded shr 31) and 0x7fffffffL).toInt()
            current.V = nextNode
            // Elements are read from source.V on each step rather than from the nodeArray
            // snapshot.
            val element = source.V.b[nextNode]
            yield(element)
            nextNode = nextNodeVal
        }
    }

    // Compile-only shapes: the linked set this copy of Compose's collection iterator walks (its entry links c, head
    // e and elements b, under the short names of collection's internals) and the cursor it updates. Nothing
    // constructs this iterator here.
    abstract class t74 {
        abstract val V: Entries
    }

    abstract class Entries {
        abstract val c: LongArray
        abstract val e: Int
        abstract val b: Array<Any?>
    }

    abstract class ct2 {
        abstract var V: Int
    }
}
