package unnamed;

/** Compile-only shape of the message stream a FlowState writes to (SendTextAction's); nothing here implements it. */
public interface MessageStream {
    void write(Object message);

    void flush();
}
