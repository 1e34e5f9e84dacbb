package unnamed;

/** An enum constant with an int value. */
public interface IntValued {
    int getValue();
}
