package unnamed

/** kotlin.Pair of a name and a value, under the name the Kotlin code uses. */
typealias StringPair = Pair<String, Any?>
