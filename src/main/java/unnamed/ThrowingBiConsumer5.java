package unnamed;

public final class ThrowingBiConsumer5 implements BiConsumerCompat {
  public static final ThrowingBiConsumer5 INSTANCE = new ThrowingBiConsumer5();

  static {
    PropertyMaps.register(PropertyMaps.entry(PropertyKey.class, new IndexedProperty(1)));
  }

  @Override
  public final void accept(Object o, Object value) {
    throw CameraStateUtils.unsupportedObject(o);
  }

  // Compile-only shapes: Firebase encoders' field descriptor helpers (a property map keyed by the @Protobuf
  // annotation class, and its registration) under made-up names; nothing loads this class here.
  public interface PropertyKey {
  }

  public static final class IndexedProperty {
    public IndexedProperty(int tag) {
      throw new UnsupportedOperationException();
    }
  }

  public static final class PropertyMaps {
    public static Object entry(Class type, Object value) {
      throw new UnsupportedOperationException();
    }

    public static void register(Object properties) {
      throw new UnsupportedOperationException();
    }
  }
}
