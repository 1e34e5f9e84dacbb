package unnamed;

/** Kotlin's Unit (kotlin.Unit, final) under the name the left-out copies return it by. */
public final class UnitResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
