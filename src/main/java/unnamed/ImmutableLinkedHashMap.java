/*
 * Insertion-ordered map whose mutating methods call checkMutable first, so clearing the mutable
 * flag freezes it. equals and hashCode compare byte-array values by content and hash them through
 * protobuf's Internal.hashCode. EMPTY is a shared frozen instance, and mutableCopy gives an
 * editable copy.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A {@code LinkedHashMap} that can be locked against changes. */
public final class ImmutableLinkedHashMap extends LinkedHashMap
{
  public static final ImmutableLinkedHashMap EMPTY = new ImmutableLinkedHashMap();

  static
  {
    // Set after construction because the no-argument constructor marks every new map mutable.
    EMPTY.mutable = false;
  }

  public boolean mutable;

  public static int computeHash(Object value)
  {
    if (value instanceof byte[])
    {
      byte[] bytes = (byte[]) value;
      int length = bytes.length;
      int hash = com.google.crypto.tink.shaded.protobuf.Internal.hashCode(bytes);
      // A content hash of 0 is reported as 1.
      return hash == 0 ? 1 : hash;
    }
    // Protobuf enum values go to ExceptionHelper.unsupportedOperation instead of being hashed.
    if (!(value instanceof com.google.crypto.tink.shaded.protobuf.Internal.EnumLite))
    {
      return value.hashCode();
    }
    ExceptionHelper.unsupportedOperation();
    return 0;
  }

  public final ImmutableLinkedHashMap mutableCopy()
  {
    if (isEmpty())
    {
      // An empty source yields a fresh map, which the no-argument constructor makes mutable.
      return new ImmutableLinkedHashMap();
    }
    else
    {
      // The map-copying constructor leaves mutable at its default of false, so the flag is set
      // explicitly.
      ImmutableLinkedHashMap result = new ImmutableLinkedHashMap(this);
      result.mutable = true;
      return result;
    }
  }

  public final void checkMutable()
  {
    if (mutable)
    {
      return;
    }
    ExceptionHelper.unsupportedOperation();
  }

  public ImmutableLinkedHashMap(Map m)
  { super(m); }

  public ImmutableLinkedHashMap()
  {
    mutable = true;
  }

  //-------------------------------------- Override Map methods. ---------------------------------------------------------

  @Override
  public final void clear()
  {
    checkMutable();
    super.clear();
  }

  @Override
  public final Set entrySet()
  { return isEmpty() ? Collections.EMPTY_SET : super.entrySet(); }

  @Override
  public final boolean equals(Object o)
  {
    if (o instanceof Map)
    {
      Map m = (Map) o;
      if (this != m)
      {
        if (size() != m.size())
        {
          return false;
        }
        for (Object item : entrySet())
        {
          Map.Entry e = (Map.Entry) item;
          if (!m.containsKey(e.getKey()))
          {
            return false;
          }
          Object ourValue = e.getValue();
          Object theirValue = m.get(e.getKey());
          // Byte arrays are compared by content, because their own equals compares identity.
          if (ourValue instanceof byte[] && theirValue instanceof byte[])
          {
            if (!Arrays.equals((byte[]) ourValue, (byte[]) theirValue))
            {
              return false;
            }
          }
          else if (!ourValue.equals(theirValue))
          {
            return false;
          }
        }
        return true;
      }
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode()
  {
    int hashCode = 0;
    for (Object item : entrySet())
    {
      Map.Entry entry = (Map.Entry) item;
      // The hash is a sum of key-hash XOR value-hash, so entry order does not matter. For example,
      // one entry with hashes 3 and 5 contributes 3 ^ 5 = 6.
      hashCode += computeHash(entry.getKey()) ^ computeHash(entry.getValue());
    }
    return hashCode;
  }

  /** Fails if this map is immutable; keys and values must not be null. */
  @Override
  public final Object put(Object key, Object value)
  {
    checkMutable();
    // Null checks.
    key.getClass();
    // getClass on a null reference throws NullPointerException before anything is stored.
    value.getClass();
    return super.put(key, value);
  }

  /** Fails if this map is immutable; keys and values must not be null. */
  @Override
  public final void putAll(Map m)
  {
    checkMutable();
    // Every key and value is checked before super.putAll, so a null anywhere leaves the map
    // unchanged.
    for (Object key : m.keySet())
    {
      // Null checks.
      key.getClass();
      m.get(key).getClass();
    }
    super.putAll(m);
  }

  /** Fails if this map is immutable. */
  @Override
  public final Object remove(Object key)
  {
    checkMutable();
    return super.remove(key);
  }
}
