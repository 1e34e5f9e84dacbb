package com.google.protobuf;

/**
 * Compile-only shape: the shrunk name of the protobuf-lite message base (GeneratedMessageLite) in
 * the app's shrunk copy of the unshaded protobuf runtime (not served to this build), whose message
 * ByteStringWrapper hands to its builder base. It is used only as a type; nothing constructs it.
 */
public abstract class e {
}
