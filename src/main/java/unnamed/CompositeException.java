package unnamed;

/**
 * Runtime exception whose flag records which constructor ran. The no-argument form always reports
 * a fixed header about its chain of causes, and the string form reports the message it was given.
 */
public final class CompositeException extends RuntimeException {
    public final int flag;
    public CompositeException() {
        super();
        this.flag = 0;
    }

    public CompositeException(String str) {
        super(str);
        this.flag = 1;
    }

    @Override
    public String getMessage() {
        switch (this.flag) {
            case 0: {
                return "Chain of Causes for CompositeException In Order Received =>";
            }
            default: {
                return super.getMessage();
            }
        }
    }
}
