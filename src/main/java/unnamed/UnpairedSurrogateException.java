/*
 * An IllegalArgumentException whose message StringUtils.format builds from fixed text around the
 * two ints.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {

    public UnpairedSurrogateException(int i1, int i2) {
        super(StringUtils.format(
            "Unpaired surrogate at index ",
            i1,
            " of ",
            i2));
    }
}
