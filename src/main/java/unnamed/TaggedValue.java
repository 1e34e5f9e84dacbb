/*
 * Holds an OkHttp response with a value. toString shows only the response and throws
 * NullPointerException if the response is null.
 */
package unnamed;

import okhttp3.Response;

public final class TaggedValue<T> {
    public final Response tag;
    public final Object value;

    public TaggedValue(Response a, Object b) {
        this.tag = a;
        this.value = b;
    }

    @Override
    public final String toString() {
        return this.tag.toString();
    }
}
