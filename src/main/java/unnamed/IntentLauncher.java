package unnamed;

/**
 * The target is an Object; CallbackRunner passes an Intent.
 */
public abstract class IntentLauncher {
    public abstract void launch(Object o);
}
