package unnamed;

import java.util.Locale;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The app picker's search query as the search matches it: trimmed and lowercased. */
public final class Transformer implements Function2<Object, Continuation<Object>, Object> {
    public final int kind;

    public Transformer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object query, Continuation<Object> continuation) {
        return query == null ? "" : query.toString().trim().toLowerCase(Locale.getDefault());
    }
}
