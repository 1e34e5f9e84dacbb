package unnamed;

/**
 * Compile-only shape of Gson's TypeAdapter as these copies extend it (on the JsonTokenReader and JsonTokenWriter
 * shapes, so nothing throws IOException): ReflectiveFieldsAdapter extends it under this name, StringBuilderAdapter
 * under ValueAdapter's (a superclass can't be nested in its subclass). Nothing constructs those copies here.
 */
public abstract class JsonTypeAdapter {
    public abstract Object read(JsonTokenReader in);

    public abstract void write(JsonTokenWriter out, Object value);
}
