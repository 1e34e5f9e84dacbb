package unnamed;

/** Gson's TypeAdapter (the JsonTypeAdapter shape) under the name StringBuilderAdapter, a copy of one, extends. */
public abstract class ValueAdapter extends JsonTypeAdapter {
}
