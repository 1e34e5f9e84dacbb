package unnamed;

/**
 * Compose's Density (androidx.compose.ui.unit.Density) under the name the left-out copies use, with the
 * Dp and TextUnit conversions that DensityImpl implements under plain names (Compose's own are
 * name-mangled for Java); sizes, Sp and TextUnit values are packed into longs.
 */
public interface DensityConverter extends androidx.compose.ui.unit.Density {
    int roundToPx(float dp);

    long toSp(float dp);

    float toPx(float dp);

    float intToDp(int px);

    float toDp(float px);

    long toSize(long dpSize);

    float spToPx(long sp);

    long toDpSize(long size);

    float spToDp(long sp);
}
