package unnamed;

/** An enum constant with an int code. */
public interface CodedEnum {
    int getCode();
}
