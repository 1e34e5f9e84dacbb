package unnamed;

/** kotlin.random.Random for the copies that pass a constructor flag. */
public abstract class BaseRandom extends kotlin.random.Random {
    protected BaseRandom(int flags) {
    }
}
