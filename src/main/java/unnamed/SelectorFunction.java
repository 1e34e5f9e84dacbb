package unnamed;

import kotlin.jvm.functions.Function4;

/** The app explorer's open folder title: the label of the selected package (null at the top level). */
public final class SelectorFunction implements Function4<Object, Object, Object, Object, Object> {
    public final int arity;
    public final Object continuation;

    public SelectorFunction(int arity, Object continuation) {
        this.arity = arity;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object labels, Object selectedPackage, Object query, Object continuation) {
        return selectedPackage == null ? null : ((java.util.Map) labels).get(selectedPackage);
    }
}
