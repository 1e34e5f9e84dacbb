package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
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

/**
 * One suspend lambda class serving five bodies chosen by variant; first, second and third hold
 * each body's captured values.
 * variant 1: copy of a library observer-set prune (PurchaseStore, ExcludeSet), never constructed.
 * variant 3: copy of a Compose pointer-input launch (CoroutineOwner, ButtonFactory), never constructed
 * (PointerInputLambda, its copy's caller, builds a nested shape in its place).
 */
public final class CoroutineTask2 extends SuspendLambda2 implements SuspendFunction2 {
    public final int variant;

    public Object first;

    public final Object second;

    public final Object third;

    public CoroutineTask2(Object first, Object second, Object third, Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * variant 5: the menu an edge gesture opens (kind 0 its slide menu, 1 its quick menu) gets its
     * default items on first use.
     */
    public CoroutineTask2(long menuId, Continuation completion, int kind) {
        this(Long.valueOf(menuId), Integer.valueOf(kind), null, completion, 5);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.variant) {
            case 5:
                return new CoroutineTask2((Long) this.first, completion, (Integer) this.second);
            case 0:
                return new CoroutineTask2((ActivityPickerAction) this.first, (String) this.second, (Uri) this.third, completion, 0);
            case 2:
                return new CoroutineTask2((List) this.first, (List) this.second, (ArrayList) this.third, completion, 2);
            default:
                return new CoroutineTask2((MutableState) this.first, (MutableState) this.second, (MutableState) this.third, completion, 4);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;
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
                // Rethrows a failed resume result before any work.
                ResultHelper.throwOnFailure(result);
                ActivityPickerAction self = (ActivityPickerAction) this.first;
                ButtonItem item = ButtonItem.createFunctionItem(self.buttonDisplayPlace, -1, 78);
                String str = (String) this.second;
                // A null or empty name falls back to the localized default for the custom name,
                // while the action name keeps the raw value, null or empty included.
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
            case 2: {
                ResultHelper.throwOnFailure(result);
                Iterable products = (List) this.first;
                List subscriptionList = (List) this.second;
                ArrayList updatedProducts = (ArrayList) this.third;
                // Each product takes the first matching record: free-offer products match either
                // id listed below, others match the product id ignoring case. Results are appended
                // in product order.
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
                    updatedProducts.add(subItem != null
                            ? ProductItem.copy(productItem, null, subItem.purchased, subItem.autoRenewing, subItem.purchaseTime, 1439)
                            : ProductItem.copy(productItem, null, false, false, 0L, 2047));
                }
                return Unit.INSTANCE;
            }
            case 5:
                ResultHelper.throwOnFailure(result);
                MenuLayoutSettings.initDefaultMenu((Long) this.first);
                return Unit.INSTANCE;
            default: {
                ResultHelper.throwOnFailure(result);
                MutableState component1 = (MutableState) this.first;
                MutableState component2 = (MutableState) this.second;
                MutableState component3 = (MutableState) this.third;
                // Copies current preferences into three states; dynamic color is true only when
                // the device supports it and the preference enables it.
                AppPreferences v = AppGlobals.instance;
                String appThemeColorName = v.getAppThemeColorName();
                component1.setValue(appThemeColorName);
                component2.setValue(DeviceUtils.isDynamicColorSupported() && v.isDynamicTheme());
                component3.setValue(Boolean.valueOf(v.isAppThemePureDarkEnabled()));
                return Unit.INSTANCE;
            }
        }
    }
}
