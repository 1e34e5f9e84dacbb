package unnamed;

public final class ChannelSet {
  public final Track firstTrack;

  public final TextTrack textTrack;

  public final SampleParser clock;

  public final SampleParser timer;

  public final ChannelOptions options;

  /**
   * Copies the builder's references once, so later reassignment of builder fields does not affect
   * this set. A field of the wrong type throws ClassCastException.
   */
  public ChannelSet(ChannelSetBuilder paramChannelSetBuilder) {
    this.firstTrack = (Track)paramChannelSetBuilder.firstTrack;
    this.textTrack = (TextTrack)paramChannelSetBuilder.textTrack;
    this.clock = (SampleParser)paramChannelSetBuilder.clock;
    this.timer = (SampleParser)paramChannelSetBuilder.timer;
    this.options = (ChannelOptions)paramChannelSetBuilder.options;
  }

  // Compile-only shapes: the library's track, text track, sample parser, options and the builder this set copies
  // (internals under made-up names); nothing builds a ChannelSet here.
  public interface Track {
  }

  public interface TextTrack {
  }

  public interface SampleParser {
  }

  public interface ChannelOptions {
  }

  public static final class ChannelSetBuilder {
    public Object firstTrack;
    public Object textTrack;
    public Object clock;
    public Object timer;
    public Object options;
  }
}
