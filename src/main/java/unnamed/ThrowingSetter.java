/*
 * A stateless BiConsumerCompat whose accept ignores args and throws whatever
 * CameraStateUtils.toFailure builds from the value; INSTANCE is the shared copy.
 */
package unnamed;

public final class ThrowingSetter implements BiConsumerCompat {

  public final static ThrowingSetter INSTANCE = new ThrowingSetter();

  public ThrowingSetter() {}

  @Override
  public final void accept(
      Object value,
      Object args) {
    throw CameraStateUtils.toFailure(value);
  }

  static {
    // Runs once on class load: tags ProtoMessage and field numbers 2, 3 and 4 onto one chained
    // builder, then finishes it.
    var parcel = ProtoBuilder.withNumber(ProtoBuilder.withType(ProtoMessage.class,
                    new ArgumentFactory(1)),
                    2);

    parcel = ProtoBuilder.withNumber(ProtoBuilder.withType(ProtoMessage.class, parcel),
                    3);

    parcel = ProtoBuilder.withNumber(ProtoBuilder.withType(ProtoMessage.class, parcel),
                    4);

    ProtoBuilder.finish(ProtoBuilder.withType(ProtoMessage.class, parcel));
  }
}
