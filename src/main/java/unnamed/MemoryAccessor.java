package unnamed;

import sun.misc.Unsafe;

/**
 * Wraps Unsafe for raw field access at a given offset. Subclasses supply the abstract typed
 * accessors.
 */
public abstract class MemoryAccessor
{
    public final Unsafe unsafe;

    public MemoryAccessor(Unsafe unsafe)
    {
        this.unsafe = unsafe;
    }

    public abstract double getDouble(long offset, Object target);

    /**
     * Argument order differs: putInt takes the value first, while the other putters take the
     * target first.
     */
    public final void putInt(int value, long offset, Object target)
    {
        unsafe.putInt(target, offset, value);
    }

    public final void putLong(Object target, long offset, long value)
    {
        unsafe.putLong(target, offset, value);
    }

    public abstract boolean getBoolean(long offset, Object target);

    /**
     * Gets a {@code long} field value from the given object.
     *
     * @param offset the field's offset
     * @param target the object containing the field
     * @return the field value
     */
    public final long getLong(final long offset, final Object target)
    {
        return unsafe.getLong(target, offset);
    }

    /**
     * Gets an {@code int} field value from the given object.
     *
     * @param offset the field's offset
     * @param target the object containing the field
     * @return the field value
     */
    public final int getInt(final long offset, final Object target)
    {
        return unsafe.getInt(target, offset);
    }

    public abstract float getFloat(long offset, Object target);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putByte(Object target, long offset, byte value);

    public abstract void putFloat(Object target, long offset, float value);

    public abstract void putDouble(Object target, long offset, double value);
}
