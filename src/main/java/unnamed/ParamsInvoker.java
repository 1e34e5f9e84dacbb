package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ParamsInvoker implements SuspendFunction2 {

    public final String str;
    public final boolean flag;
    public final boolean flag1;
    public final boolean flag2;
    public final CompletionAction modalSheetMenu;
    public final int count;

    public ParamsInvoker(String str, boolean flag, boolean flag1, boolean flag2, CompletionAction modalSheetMenu, int count) {
        this.str = str;
        this.flag = flag;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.modalSheetMenu = modalSheetMenu;
        this.count = count;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();

        TextFieldHelper.show(this.str, this.flag, this.flag1, this.flag2, this.modalSheetMenu, composer,
                BitMixer.mixBits(this.count | 1));

        return Unit.INSTANCE;
    }

    // Compile-only shape: the composable that this restart lambda replays (a title, three flags and a menu action);
    // no composable of this commit takes that form, and nothing constructs this lambda.
    static final class TextFieldHelper {
        static void show(String str, boolean flag, boolean flag1, boolean flag2, CompletionAction modalSheetMenu,
                Composer composer, int changed) {
            throw new UnsupportedOperationException();
        }
    }
}
