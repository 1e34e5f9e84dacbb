package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Lazy value that holds no data (Unit). */
public final class DefaultValueInitializer implements Function0<Object> {
    public final int kind;

    public DefaultValueInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
