/*
 * Typeface factory that creates a typeface from one font family through a hidden static Typeface
 * method found by reflection. loadCreateMethod must first resolve the method for the family class;
 * createFromFamily then calls it with a one-element array of that class.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveTypefaceFactory extends TypefaceFactory {
    public ReflectiveTypefaceFactory() {
    }

    @Override
    public final Method loadCreateMethod(Class familyType) throws NoSuchMethodException {
        // The hidden method takes an array of families, so its parameter type is built from a
        // zero-filled one-element array of the family class.
        Class arrayType = Array.newInstance(familyType, 1).getClass();
        Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", arrayType, String.class, Integer.TYPE, Integer.TYPE);
        method.setAccessible(true);
        return method;
    }

    @Override
    public final Typeface createFromFamily(Object family) {
        try {
            Object families = Array.newInstance(TypefaceFactory.familyClass, 1);
            Array.set(families, 0, family);
            // A static call, so the receiver is null; passes "sans-serif" as the fallback family
            // name and -1 for both int arguments.
            Typeface typeface = (Typeface)TypefaceFactory.createMethod.invoke((Object)null, families, "sans-serif", -1, -1);
            return typeface;
        } catch (IllegalAccessException | InvocationTargetException e) {
            // A failed reflective call is reported and yields null rather than throwing.
            ErrorReporter.report(e);
            return null;
        }
    }

    // Compile-only shape of the error log this copy of a typeface compat factory reports a failed
    // reflective call to; nothing constructs this copy, and it throws.
    public abstract static class ErrorReporter {
        static void report(Throwable error) {
            throw new UnsupportedOperationException();
        }
    }
}
