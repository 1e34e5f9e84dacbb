/*
 * Navigation argument type for Serializable values of one class. The constructors reject classes
 * that are not Serializable, and the one-argument form also rejects enums. Values are put into and
 * read from a Bundle under a key. Equality and hash use the value class alone, so two instances
 * for the same class compare equal and hash alike.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;

public abstract class SerializableNavType extends NavType
{
    public final Class valueClass;

    /**
     * The int argument is not read. This form passes false to the superclass and, unlike the other
     * constructor, accepts enum classes.
     */
    public SerializableNavType(int i, Class type)
    {
        super(false);
        if (!Serializable.class.isAssignableFrom(type))
        {
            TypeErrors.reportError(type, " does not implement Serializable.");
            // reportError throws, so this line is not reached in practice.
            throw null;
        }

        this.valueClass = type;
    }

    public SerializableNavType(Class type)
    {
        super(true);
        if (!Serializable.class.isAssignableFrom(type))
        {
            TypeErrors.reportError(type, " does not implement Serializable.");
            throw null;
        }
        if (type.isEnum())
        {
            TypeErrors.reportError(type, " is an Enum. You should use EnumType instead.");
            throw null;
        }

        this.valueClass = type;
    }

    @Override
    public String b()
    {
        return this.valueClass.getName();
    }

    @Override
    public final Object a(String key, Bundle bundle)
    {
        // A missing key or a null value gives null. Otherwise the stored object is returned as
        // Serializable without checking it against valueClass.
        Object obj = bundle.get(key);
        if (obj != null)
        {
            obj = (Serializable)obj;
            return ((Serializable)obj);
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        
        if (!(obj instanceof SerializableNavType))
        {
            return false;
        }
        
        Class valueClass = ((SerializableNavType) obj).valueClass;
        
        return Intrinsics.areEqual(this.valueClass, valueClass);
    }

    @Override
    public Serializable parseValue(String serializedAsString)
    {
        // Always throws, so this type accepts no default value given as a string.
        throw new UnsupportedOperationException("Serializables don't support default values.");
    }

    @Override
    public final int hashCode()
    {
        return this.valueClass.hashCode();
    }

    @Override
    public final void put(Bundle bundle, String key, Object value)
    {
        Serializable serializable = (Serializable)value;
        
        // cast throws ClassCastException for a non-null value of another class, so only matching
        // values (or null) reach the Bundle.
        this.valueClass.cast(serializable);
        bundle.putSerializable(key, serializable);
    }

    /** Compile-only shape of navigation's argument check that reports a type it can not take; it throws. */
    public static final class TypeErrors {
        public static void reportError(Class type, String message) {
            throw new UnsupportedOperationException();
        }
    }
}
