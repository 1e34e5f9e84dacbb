/*
 * JSON type adapter between string tokens and StringBuilder values, with null mapped both ways.
 */
package unnamed;

public class StringBuilderAdapter extends ValueAdapter {
    public StringBuilderAdapter() {
    }

    @Override
    public final Object read(JsonTokenReader in) {
        // Token 9 is a JSON null
        if (in.peek() == 9) {
            // The null must be consumed so the reader moves past it.
            in.nextNull();
            return null;
        }
        return new StringBuilder(in.nextString());
    }

    @Override
    public final void write(JsonTokenWriter out, Object value) {
        StringBuilder builder = (StringBuilder) value;
        // A null builder writes a JSON null rather than throwing.
        out.value(builder != null ? builder.toString() : null);
    }
}
