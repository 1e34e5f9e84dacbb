package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class DispatchingInvoker implements SuspendFunction2 {
    public final int variant;

    public final Object target;
    public final boolean flag;

    /**
     * discard is ignored. Variant 0 or 1 selects the theme renderer or the search bar.
     */
    public DispatchingInvoker(boolean flag, Function2 entry, int discard, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.target = entry;
    }

    /**
     * The variant argument is ignored here. This constructor always produces variant 2, the
     * settings binder.
     */
    public DispatchingInvoker(SettingsHolder entry, boolean flag, int variant) {
        this.variant = 2;
        this.target = entry;
        this.flag = flag;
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

                int changes = 1;
                int flags = BitMixer.mixBits(changes);

                ThemeHost.render(aFlag, builder, composer, flags);

                return unit1;
            }
            case 1: {
                Function2 builder = (Function2)aEntry;

                Composer composer = (Composer)o;
                int state = ((Integer)i).intValue();

                // Variant 1 passes 49 to mixBits, while the other variants pass 1.
                int changes = 49;
                int flags = BitMixer.mixBits(changes);

                ThemeRegistry.SearchBarContent(aFlag, builder, composer, flags);

                return unit1;
            }
            // Any variant other than 0 or 1 ends up here.
            default: {
                SettingsHolder builder = (SettingsHolder)aEntry;

                Composer composer = (Composer)o;
                int state = ((Integer)i).intValue();

                int changes = 1;
                int flags = BitMixer.mixBits(changes);

                SettingsBinder.bind(builder, aFlag, composer, flags);

                return unit1;
            }
        }
    }
}
