package unnamed;

/** Compile-only shape of OkHttp's response as TransportCodec and Resolver name it; no member of it is used. */
public class gc5 {
}
