package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Kind 0: accepts a search-cache entry whose key (an earlier query) starts the given query. */
public final class KeyPredicate implements Function1 {
    public final String query;
    public final int kind;

    public KeyPredicate(String query, int kind) {
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object entry) {
        return this.query.startsWith((String) ((Map.Entry) entry).getKey());
    }
}
