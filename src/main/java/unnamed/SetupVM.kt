package unnamed

/**
 * Compile-only shape: what SetupPermissionCoroutine's mode 0 (an encoded write of a number and a flag) calls; nothing
 * constructs that mode, so nothing implements this.
 */
interface SetupVM {
    fun module(): Module

    interface Module {
        fun encode(value: String, keyName: String): String
    }
}
