package unnamed

/** kotlinx.coroutines' CoroutineScope under the name the Kotlin code uses. */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
