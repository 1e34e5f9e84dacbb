/*
 * Maps a BallConfig to a copy in which one boolean setting is replaced by flag, with variant
 * choosing which one. The copy call passes fixed values for every other argument, along with a
 * trailing int that differs per variant.
 */
package unnamed;

public final class PreferenceFilterFunction implements ActionArgs {
    @Override
    public final Object invoke(Object p) {
        switch (this.variant) {
            // Variant 0 puts flag in the 15th argument after the config. For example, flag true
            // yields a copy with that argument true.
            case 0: {
                BallConfig config = (BallConfig) p;
                return BallConfig
                        .copy(config, false, 0, false, null, null, 0, 0, 0, 0, 0, null, null, false,
                                false, this.flag, false, null, null, null, null, null, 16646143);
            }
            // Variant 1 puts flag in the 16th argument after the config.
            case 1: {
                BallConfig config = (BallConfig) p;
                return BallConfig
                        .copy(config, false, 0, false, null, null, 0, 0, 0, 0, 0, null, null, false,
                                false, false, this.flag, null, null, null, null, null, 16515071);
            }
            // Variant 2 puts flag in the 13th argument after the config.
            case 2: {
                BallConfig config = (BallConfig) p;
                return BallConfig
                        .copy(config, false, 0, false, null, null, 0, 0, 0, 0, 0, null, null, this.flag,
                                false, false, false, null, null, null, null, null, 16744447);
            }
            // Any other variant, including a negative one, puts flag in the 14th argument.
            default: {
                BallConfig config = (BallConfig) p;
                return BallConfig
                        .copy(config, false, 0, false, null, null, 0, 0, 0, 0, 0, null, null, false,
                                this.flag, false, false, null, null, null, null, null, 16711679);
            }
        }
    }

    public final boolean flag;
    public final int variant;

    public PreferenceFilterFunction(boolean flag, int variant) {
        this.variant = variant;
        this.flag = flag;
    }
}
