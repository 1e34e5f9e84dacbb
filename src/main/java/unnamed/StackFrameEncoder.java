/*
 * Encodes a stack frame as five named fields (pc, symbol, file, offset, importance) through the
 * ValueWriter passed as context. The one shared INSTANCE handles every call.
 */
package unnamed;

public final class StackFrameEncoder implements ErrorDecoder {
  public static final StackFrameEncoder INSTANCE = new StackFrameEncoder();
  public static final FieldKey KEY_PC = FieldKey.of("pc");
  public static final FieldKey KEY_SYMBOL = FieldKey.of("symbol");
  public static final FieldKey KEY_FILE = FieldKey.of("file");
  public static final FieldKey KEY_OFFSET = FieldKey.of("offset");
  public static final FieldKey KEY_IMPORTANCE = FieldKey.of("importance");

  @Override
  public final void encode(Object value, Object context) {
    // Both casts throw ClassCastException unless value is a StackFrame and context is a
    // ValueWriter.
    FrameHolder frameHolder = (FrameHolder) value;
    ValueWriter valueWriter = (ValueWriter) context;
    valueWriter.addLong(KEY_PC, ((StackFrame) frameHolder).pc);
    valueWriter.addObject(KEY_SYMBOL, ((StackFrame) frameHolder).symbol);
    valueWriter.addObject(KEY_FILE, ((StackFrame) frameHolder).file);
    valueWriter.addLong(KEY_OFFSET, ((StackFrame) frameHolder).offset);
    valueWriter.addInt(KEY_IMPORTANCE, ((StackFrame) frameHolder).importance);
  }
}
