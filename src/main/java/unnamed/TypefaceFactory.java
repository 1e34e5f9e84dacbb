package unnamed;

import android.graphics.Typeface;
import java.lang.reflect.Method;

/** Makes a Typeface from a font family object through a method found by reflection. */
public abstract class TypefaceFactory {
    public static Class familyClass;
    public static Method createMethod;

    public abstract Method loadCreateMethod(Class familyType) throws NoSuchMethodException;

    public abstract Typeface createFromFamily(Object family);
}
