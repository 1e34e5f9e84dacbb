/*
 * Stateless shared handler whose accept throws the exception that ErrorFactory builds from the
 * first argument and ignores the second. Loading the class also runs CameraStateUtils.build on
 * nested wrappers with ids 2 and 3.
 */
package unnamed;

public final class ThrowingErrorHandler4 implements BiConsumerCompat {
  public static final ThrowingErrorHandler4 INSTANCE = new ThrowingErrorHandler4();

  static {
    CameraStateUtils.build(
        CameraStateUtils.wrap(ProtoMessage.class,
            CameraStateUtils.withId(
                CameraStateUtils.wrap(ProtoMessage.class,
                    CameraStateUtils.withId(
                        CameraStateUtils.wrap(ProtoMessage.class, new ArgumentFactory(1)),
                        2)),
                3)));
  }

  @Override
  public final void accept(Object value, Object other) {
    throw ErrorFactory.forValue(value);
  }
}
