package unnamed;

/** Compile-only shape of RxJava's mapping function (io.reactivex.functions.Function) that DefaultPolicies and ImpressionLogger implement. */
public interface MapFunction {
    Object transform(Object value);
}
