/*
 * Pairs a fixed result source with a mutable state that starts as null.
 */
package unnamed;

public final class ResultHolder {
    public final ResultSource source;
    public CallbackRunner.ResultState state;

    public ResultHolder(ResultSource a) {
        this.source = a;
    }
}
