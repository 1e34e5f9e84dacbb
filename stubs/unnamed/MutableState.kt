// Compose's MutableState (androidx.compose.runtime.MutableState) under the name ValueAnimationSync.kt uses
// without an import. A Kotlin alias only: Java files of this package import the real interface.
package unnamed

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
