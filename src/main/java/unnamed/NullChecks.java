/*
 * Gives Java code static entry points to Kotlin's runtime checks. Equality goes through
 * Objects.equals and ordering through Kotlin's compareValues. Every uninitialized-property helper
 * funnels into one Intrinsics call that throws.
 */
package unnamed;

import java.util.Objects;

import kotlin.Unit;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and equality checks, under the names the app calls them by. */
public final class NullChecks {

    public static final Unit unit = Unit.INSTANCE;

    public static boolean areEqual(Object first, Object second) {
        // True when both are null; otherwise the result of first.equals(second).
        return Objects.equals(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static int compare(Comparable first, Comparable second) {
        // A null sorts before any non-null value, and two nulls compare as 0.
        return ComparisonsKt.compareValues(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        // Throws Kotlin's UninitializedPropertyAccessException naming the property, so this call
        // never returns normally.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        throwUninitialized(propertyName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        throwUninitialized(propertyName);
    }

    public static void uninitialized(String propertyName) {
        throwUninitialized(propertyName);
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void failNull(String name) {
        // For example, the name "view" gives the message "view must not be null".
        throw new NullPointerException(name + " must not be null");
    }
}
