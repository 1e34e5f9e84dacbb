package unnamed;

/**
 * Compile-only shape: the annotation type whose class keys a field descriptor's property map in the
 * never-run static blocks of the left-out encoders (firebase-encoders-proto's @Protobuf under a made-up
 * name; an annotation type can't be extended), its value an ArgumentFactory. Only its class is used.
 */
public @interface ProtoMessage {
}
