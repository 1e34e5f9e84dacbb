/*
 * Several two-argument suspend lambdas share this class, chosen by variant. create() builds a
 * fresh copy with the same captured objects for a new completion, invoke() makes that copy and
 * runs its invokeSuspend, and invokeSuspend does the variant's work. The three Object fields hold
 * captured values whose types depend on the variant. Only variant 3 stores the scope given to
 * create, in first. No branch calls a suspending function, so each invokeSuspend finishes in one
 * call.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.net.Uri;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityPickerAction;
import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CoroutineTask2 extends SuspendLambda2 implements SuspendFunction2 {
    /**
     * Chooses the branch in create, invoke and invokeSuspend. 4 is handled by the default
     * branches.
     */
    public final int variant;

    /**
     * Not final because variant 3 fills it in create with the coroutine scope it is given.
     */
    public Object first;

    public final Object second;

    public final Object third;

    /**
     * super(2, ...) declares a lambda taking two parameters, the scope and the continuation.
     */
    public CoroutineTask2(Object first, Object second, Object third, Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Variant 3 leaves first null until create stores the scope there.
     */
    public CoroutineTask2(CoroutineOwner owner, ButtonFactory factory, Continuation completion) {
        super(2, completion);
        this.variant = 3;
        this.second = owner;
        this.third = factory;
    }

    /**
     * variant 5: the menu an edge gesture opens (kind 0 its slide menu, 1 its quick menu) gets its
     * default items on first use.
     */
    public CoroutineTask2(long menuId, Continuation completion, int kind) {
        // Boxes the menu id into first and the kind into second; third stays null.
        this(Long.valueOf(menuId), Integer.valueOf(kind), null, completion, 5);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each branch rebuilds the lambda with the same captured values. The value argument is
        // used only by variant 3.
        switch (this.variant) {
            case 5:
                return new CoroutineTask2((Long) this.first, completion, (Integer) this.second);
            case 0:
                return new CoroutineTask2((ActivityPickerAction) this.first, (String) this.second, (Uri) this.third, completion, 0);
            case 1:
                return new CoroutineTask2((MutableState) this.first, (PurchaseStore) this.second, (ExcludeSet) this.third, completion, 1);
            case 2:
                return new CoroutineTask2((List) this.first, (List) this.second, (ArrayList) this.third, completion, 2);
            case 3: {
                CoroutineTask2 task = new CoroutineTask2((CoroutineOwner) this.second, (ButtonFactory) this.third, completion);
                task.first = value;
                return task;
            }
            default:
                // Every variant not listed, 4 included, is rebuilt as variant 4.
                return new CoroutineTask2((MutableState) this.first, (MutableState) this.second, (MutableState) this.third, completion, 4);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;
        // Only variant 3 returns invokeSuspend's result, the launched job. The others discard it
        // and return Unit.
        switch (this.variant) {
            case 0:
                ((CoroutineTask2) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((CoroutineTask2) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((CoroutineTask2) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                return ((CoroutineTask2) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            default:
                ((CoroutineTask2) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0: {
                ResultHelper.throwOnFailure(result);
                ActivityPickerAction self = (ActivityPickerAction) this.first;
                // The item's display name is str, or the lec_open_file string when str is null or
                // empty. The raw str, which may be null or empty, still becomes the act name, and
                // the Uri's string becomes the package name.
                ButtonItem item = ButtonItem.createFunctionItem(self.buttonDisplayPlace, -1, 78);
                String str = (String) this.second;
                String str2 = (str == null || str.length() == 0) ? null : str;
                if (str2 == null) {
                    str2 = self.getString(R.string.lec_open_file);
                }
                item.setCustomName(str2);
                item.setActName(str);
                item.setPackageName(((Uri) this.third).toString());
                self.addItem(item);
                return Unit.INSTANCE;
            }
            case 1: {
                ResultHelper.throwOnFailure(result);
                // For each observer in the state's set, the store's current list is read again on
                // every pass. An observer is removed only when it is absent from both that list
                // and the exclude set.
                Iterable observers = (Set) ((MutableState) this.first).getValue();
                PurchaseStore purchaseManager = (PurchaseStore) this.second;
                ExcludeSet excludeSet = (ExcludeSet) this.third;
                for (ObserverItem observerItem : (Iterable<ObserverItem>) observers) {
                    List items = (List) purchaseManager.getStore().stateFlow.value.getValue();
                    if (!items.contains(observerItem) && !excludeSet.contains(observerItem)) {
                        purchaseManager.getStore().remove(observerItem);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ResultHelper.throwOnFailure(result);
                Iterable products = (List) this.first;
                List subscriptionList = (List) this.second;
                ArrayList updatedProducts = (ArrayList) this.third;
                // One copy per product is appended in product order. A FreeOffer product matches
                // the first record whose id is one of the two listed lifetime ids. Any other
                // product matches the first record whose id equals its own, ignoring case.
                for (ProductItem productItem : (Iterable<ProductItem>) products) {
                    PurchaseRecord purchaseRecord;
                    Iterator iterator = subscriptionList.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            purchaseRecord = null;
                            break;
                        }
                        PurchaseRecord subscription = (PurchaseRecord) iterator.next();
                        if (Intrinsics.areEqual(productItem.productType, FreeOffer.INSTANCE)) {
                            if (CollectionUtils2.listOf(new String[]{"com.obvania.buttonmasterpaid.premium_lifetime2", "premium_lifetime_sale2"}).contains(subscription.productId)) {
                                purchaseRecord = subscription;
                                break;
                            }
                        } else if (StringsKt.equals(productItem.productId, subscription.productId, true)) {
                            purchaseRecord = subscription;
                            break;
                        }
                    }
                    PurchaseRecord subItem = purchaseRecord;
                    // A match supplies purchased, auto-renewing and purchase time. No match gives
                    // false, false and 0, each case passing its own final int to copy.
                    updatedProducts.add(subItem != null
                            ? ProductItem.copy(productItem, null, subItem.purchased, subItem.autoRenewing, subItem.purchaseTime, 1439)
                            : ProductItem.copy(productItem, null, false, false, 0L, 2047));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ResultHelper.throwOnFailure(result);
                // Both blocks are launched undispatched on the scope stored by create, so each
                // starts running on the calling thread until it first suspends. The job of the
                // second launch is returned.
                CoroutineScope scope = (CoroutineScope) this.first;
                CoroutineOwner owner = (CoroutineOwner) this.second;
                ButtonFactory factory = (ButtonFactory) this.third;
                CoroutineLauncher.launch$default(scope, null, CoroutineStart.UNDISPATCHED, new LaunchBlock(owner, factory, null, 1), 1);
                return CoroutineLauncher.launch$default(scope, null, CoroutineStart.UNDISPATCHED, new LaunchBlock(owner, factory, null, 2), 1);
            }
            case 5:
                ResultHelper.throwOnFailure(result);
                // Only the menu id is used; the kind boxed in second is not read here.
                MenuLayoutSettings.initDefaultMenu((Long) this.first);
                return Unit.INSTANCE;
            default: {
                ResultHelper.throwOnFailure(result);
                MutableState component1 = (MutableState) this.first;
                MutableState component2 = (MutableState) this.second;
                MutableState component3 = (MutableState) this.third;
                // Copies three preferences into the states. The theme color name goes to the
                // first. The second gets the dynamic theme flag only when the device also supports
                // dynamic color. The third gets the pure-dark flag.
                AppPreferences v = AppGlobals.instance;
                String appThemeColorName = v.getAppThemeColorName();
                List themeEntries = ThemeCatalog.entries;
                component1.setValue(appThemeColorName);
                component2.setValue(DeviceUtils.isDynamicColorSupported() && v.isDynamicTheme());
                component3.setValue(Boolean.valueOf(v.isAppThemePureDarkEnabled()));
                return Unit.INSTANCE;
            }
        }
    }

    // Shapes of what the never-constructed variants 1 and 3 name: a purchase store's observer set
    // (its state flow and the excluded items), a copy of Compose's pointer-input launch block, and
    // the theme catalog whose entries the default variant reads. Compile-only apart from that read:
    // nothing creates them, and a member answers UnsupportedOperationException.
    public interface ObserverItem {
    }

    public interface ExcludeSet {
        boolean contains(ObserverItem item);
    }

    public static final class StoreValue {
        public MutableState value;
    }

    public abstract static class ObserverStore {
        public StoreValue stateFlow;

        public abstract void remove(ObserverItem item);
    }

    public interface PurchaseStore {
        ObserverStore getStore();
    }

    public static final class LaunchBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public LaunchBlock(CoroutineOwner owner, ButtonFactory factory, Object completion, int kind) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ThemeCatalog {
        public static List entries;
    }
}
