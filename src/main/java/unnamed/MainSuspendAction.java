/*
 * Runs as a two-argument coroutine lambda: invoke makes a fresh copy through create and starts it
 * with Unit. invokeSuspend then returns its result straight away, without suspending.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Short suspend jobs picked by kind. 14 and 15 read how many coffee (instant_coffee) and sponsor
 * coffee purchases the billing manager has consumed, from its preferences.
 */
public final class MainSuspendAction extends SuspendLambda2 implements SuspendFunction2 {
    public final int kind;

    public MainSuspendAction(int arity, Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new MainSuspendAction(2, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke works on a new instance with the same kind, so an instance that has already
        // run is never reused.
        return ((MainSuspendAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        switch (kind) {
            case 14:
            case 15: {
                String productId = kind == 14 ? PremiumBillingManager.PRODUCT_ID_INSTANT_COFFEE : PremiumBillingManager.PRODUCT_ID_SPONSOR_COFFEE;
                // Mode 0 is private. A product never consumed has no key and reads as 0; for
                // example, kind 14 reads "consumed_" followed by the instant coffee product id.
                SharedPreferences prefs = ButtonMasterUtils.appContext.getSharedPreferences("premium_billing_state", 0);
                return prefs.getInt("consumed_" + productId, 0);
            }
            // Any kind other than 14 or 15 throws.
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
