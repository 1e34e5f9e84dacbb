package unnamed;

/** Told when the phone is shaken. */
public interface ShakeListener {
    void triggerShakeAction();
}
