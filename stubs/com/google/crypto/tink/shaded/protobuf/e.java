package com.google.crypto.tink.shaded.protobuf;

/**
 * Compile-only shape: the shrunk name of the protobuf-lite message base (GeneratedMessageLite) in
 * the app's shrunk copy of Tink's shaded protobuf, which the unnamed builder copies (ProtoBase and
 * its subclasses) hold and hand back. They use it only as a type; nothing constructs it.
 */
public abstract class e {
}
