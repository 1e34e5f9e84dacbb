/*
 * Adapts a stored flag and Function2 content block to a two-argument call made with a Compose
 * Composer and an Integer. The variant fixed at construction chooses the target: 0 goes to
 * ThemeHost.render, and any other value goes to ThemeRegistry.SearchBarContent. Both return Unit.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class DispatchingInvoker implements SuspendFunction2 {
    public final int variant;

    public final Object target;
    public final boolean flag;

    public DispatchingInvoker(boolean flag, Function2 entry, int discard, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.target = entry;
    }

    @Override
    public final Object invoke(Object o, Object i) {
        int variant = this.variant;
        Unit unit1 = Unit.INSTANCE;
        boolean aFlag = this.flag;
        Object aEntry = this.target;

        switch (variant) {
            case 0: {
                Function2 builder = (Function2)aEntry;

                Composer composer = (Composer)o;
                int state = ((Integer)i).intValue();

                // The bits passed on are BitMixer.mixBits(1) here and BitMixer.mixBits(49) in the
                // other branch; the Integer argument is not forwarded.
                int changes = 1;
                int flags = BitMixer.mixBits(changes);

                ThemeHost.render(aFlag, builder, composer, flags);

                return unit1;
            }
            default: {
                Function2 builder = (Function2)aEntry;

                Composer composer = (Composer)o;
                int state = ((Integer)i).intValue();

                int changes = 49;
                int flags = BitMixer.mixBits(changes);

                ThemeRegistry.SearchBarContent(aFlag, builder, composer, flags);

                return unit1;
            }
        }
    }
}
