/*
 * Runs one of six coroutine bodies chosen by kind, all working on the stored Context: kind 0 shows
 * a short toast, kind 1 reports whether the accessibility service state is exactly 1, and kinds 2
 * to 5 each read one ButtonItem from a new ButtonActionStore. Callers invoke it with a scope and a
 * continuation: invoke builds a fresh instance bound to that continuation through create and runs
 * its invokeSuspend with Unit straight away. No body passes the continuation on, so the result
 * comes back directly from invoke and there is no suspension point or label state to track.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.content.Context;

import com.obvania.buttonmaster.item.ButtonItem;

import com.obvania.buttonmasterpaid.R;

public final class StartupSettingsTask extends SuspendLambda2 implements SuspendFunction2 {
    // Selects which task body runs
    public final int kind;
    /**
     * Every body reads this context, and create passes it unchanged to each new instance.
     */
    public final Context context;

    public StartupSettingsTask(Context context, Continuation continuation, int kind) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, continuation);
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored. Kinds 0 to 4 are copied as they are, and any other kind
        // becomes 5, so all out-of-range kinds run the last body.
        switch (this.kind) {
            case 0:
                StartupSettingsTask toastTask = new StartupSettingsTask(this.context, continuation, 0);
                return toastTask;
            case 1:
                StartupSettingsTask statusTask = new StartupSettingsTask(this.context, continuation, 1);
                return statusTask;
            case 2:
                StartupSettingsTask singleItemTask = new StartupSettingsTask(this.context, continuation, 2);
                return singleItemTask;
            case 3:
                StartupSettingsTask singleItemTask2 = new StartupSettingsTask(this.context, continuation, 3);
                return singleItemTask2;
            case 4:
                StartupSettingsTask longItemTask = new StartupSettingsTask(this.context, continuation, 4);
                return longItemTask;
            default:
                StartupSettingsTask longItemTask2 = new StartupSettingsTask(this.context, continuation, 5);
                return longItemTask2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope configProvider2 = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // Kind 0 discards the body's result and returns Unit, the same value that body
                // returns.
                Object create = create(configProvider2, continuation);
                ((StartupSettingsTask) create).invokeSuspend(unit);
                return unit;
            case 1:
                Object create2 = create(configProvider2, continuation);
                Object result = ((StartupSettingsTask) create2).invokeSuspend(unit);
                return result;
            case 2:
                Object create3 = create(configProvider2, continuation);
                Object result2 = ((StartupSettingsTask) create3).invokeSuspend(unit);
                return result2;
            case 3:
                Object create4 = create(configProvider2, continuation);
                Object result3 = ((StartupSettingsTask) create4).invokeSuspend(unit);
                return result3;
            case 4:
                Object create5 = create(configProvider2, continuation);
                Object result4 = ((StartupSettingsTask) create5).invokeSuspend(unit);
                return result4;
            default:
                Object create6 = create(configProvider2, continuation);
                Object result5 = ((StartupSettingsTask) create6).invokeSuspend(unit);
                return result5;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean z;
        int i = this.kind;
        switch (i) {
            case 0:
                ResultHelper.throwOnFailure(result);
                String string = this.context.getString(R.string.lec_mi_start_in_background_settings);
                ButtonMasterUtils.showShortToast(this.context, string);
                return Unit.INSTANCE;
            case 1:
                ResultHelper.throwOnFailure(result);
                // Only a state of exactly 1 gives true; every other value gives false, returned as
                // a boxed Boolean.
                if (AccessibilityUtils.getServiceState(this.context) == 1) {
                    z = true;
                } else {
                    z = false;
                }
                Boolean valueOf = z;
                return valueOf;
            case 2:
                ResultHelper.throwOnFailure(result);
                // Kinds 2 and 3 call getSingleItem and kinds 4 and 5 call getLongItem, with first
                // argument 35 for kinds 2 and 4 and 34 for kinds 3 and 5, always with 0 as the
                // second; each call uses its own new store.
                ButtonActionStore store = new ButtonActionStore(this.context);
                ButtonItem item = store.getSingleItem(35, 0);
                return item;
            case 3:
                ResultHelper.throwOnFailure(result);
                ButtonActionStore store2 = new ButtonActionStore(this.context);
                ButtonItem item2 = store2.getSingleItem(34, 0);
                return item2;
            case 4:
                ResultHelper.throwOnFailure(result);
                ButtonActionStore store3 = new ButtonActionStore(this.context);
                ButtonItem item3 = store3.getLongItem(35, 0);
                return item3;
            default:
                ResultHelper.throwOnFailure(result);
                ButtonActionStore store4 = new ButtonActionStore(this.context);
                ButtonItem item4 = store4.getLongItem(34, 0);
                return item4;
        }
    }


}
