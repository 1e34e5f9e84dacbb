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
}
