package unnamed;

/** Compile-only shape of Compose's TwoWayConverter as AnimationFrameAction holds it and PlatformHelper implements it; no member of it is called. */
public interface ValueConverter {
}
