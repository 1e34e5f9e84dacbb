package unnamed;

import java.util.List;

/**
 * Reads and writes object fields by offset. Two shared implementations are exposed as constants.
 */
public abstract class ObjectFieldAccessor
{
  public static final UnsafeFieldAccessor UNSAFE_ACCESSOR = new UnsafeFieldAccessor();
  public static final SafeFieldAccessor SAFE_ACCESSOR = new SafeFieldAccessor();

  public ObjectFieldAccessor()
  {
  }

  public abstract void putValue(long offset, Object target);

  public abstract void putValueAt(Object target, long offset, Object value);

  public abstract List getList(long offset, Object target);

  // Compile-only shapes: protobuf-lite's two field accessors (the Unsafe one and its reflective
  // fallback), internal to the library; nothing loads this class.
  public static final class UnsafeFieldAccessor {
    public UnsafeFieldAccessor() {
      throw new UnsupportedOperationException();
    }
  }

  public static final class SafeFieldAccessor {
    public SafeFieldAccessor() {
      throw new UnsupportedOperationException();
    }
  }
}
