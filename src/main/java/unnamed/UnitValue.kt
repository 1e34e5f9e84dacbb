package unnamed

/** kotlin.Unit as the Kotlin code reaches it, Java style (UnitValue.INSTANCE). */
class UnitValue private constructor() {
    companion object {
        @JvmField
        val INSTANCE: Unit = Unit
    }
}
