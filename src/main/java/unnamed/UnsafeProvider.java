package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

/**
 * Runs getUnsafe as a privileged action.
 */
public final class UnsafeProvider implements PrivilegedExceptionAction
{
  @Override
  public final Object run() throws IllegalAccessException
  {
    return getUnsafe();
  }

  /** Obtains an Unsafe instance, if possible. Returns null if one cannot be obtained */
  public static Unsafe getUnsafe() throws IllegalAccessException
  {
    // Returns the first declared field holding an Unsafe, so no field name is assumed.
    for (Field f : Unsafe.class.getDeclaredFields())
    {
      f.setAccessible(true);
      Object o = f.get(null);
      if (Unsafe.class.isInstance(o))
      {
        return Unsafe.class.cast(o);
      }
    }
    return null;
  }
}
