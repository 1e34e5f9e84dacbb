/*
 * Runs one of four suspend bodies, chosen by caseIndex, that share three captured values in L$1 to
 * L$3 and a per-run value in L$0. Kind 0 builds a ButtonItem for the activity just picked and
 * inserts it into the view model's list next to the anchor item. Kind 1 launches two coroutines in
 * the given scope, and kind 2 rewrites the per-side configs stored as JSON under BALL_CONFIGS in
 * DataStore preferences. The remaining kind puts or removes one key in a store. Callers go through
 * invoke, which uses create to build a fresh instance of the same kind and then runs its
 * invokeSuspend.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityPickerAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AddPickedActivityLambda extends SuspendLambda2 implements SuspendFunction2 {
    /**
     * Mutable because create assigns it after construction. It holds the scope, preferences or
     * store passed to invoke for kinds 1 to 3, or the ActivityPickerAction for kind 0.
     */
    public Object L$0;
    public final Object L$1;
    public final Object L$2;
    public final Object L$3;
    /**
     * Selects the body in create, invoke and invokeSuspend. Values 0, 1 and 2 have their own
     * cases, and every other value falls to the default case.
     */
    public final int caseIndex;

	/**
	 * Kind 0 constructor: the action goes into L$0 here, since this kind takes nothing from the
	 * invoke argument.
	 */
	public AddPickedActivityLambda(ActivityPickerAction action, AppShortcutInfo shortcut, Ref.ObjectRef labelRef, Ref.ObjectRef iconRef, Continuation continuation) {
        super(2, continuation);
        this.caseIndex = 0;
        this.L$0 = action;
        this.L$1 = shortcut;
        this.L$2 = labelRef;
        this.L$3 = iconRef;
    }

    /**
     * Constructor for kinds 1 and up. L$0 stays null until create stores the invoke argument
     * there.
     */
    public AddPickedActivityLambda(Object p2, Object p3, Object p4, Continuation co, int c) {
        super(2, co);
        this.caseIndex = c;
        this.L$1 = p2;
        this.L$2 = p3;
        this.L$3 = p4;
    }

    /**
     * Copies the three captured values into a new instance of the same kind, so each run gets its
     * own L$0. For kind 0, value is ignored and the action is carried over instead.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        int index = this.caseIndex;
        Object p2 = this.L$1;
        Object p4 = this.L$3;
        Object p3 = this.L$2;
        switch (index) {
            case 0: {
                ActivityPickerAction action = (ActivityPickerAction) this.L$0;
                return new AddPickedActivityLambda(action, (AppShortcutInfo) p2, (Ref.ObjectRef) p3, (Ref.ObjectRef) p4, completion);
            }
            case 1: {
                AddPickedActivityLambda lambda = new AddPickedActivityLambda((CoroutineOwner) p2, (ButtonFactory) p3, (TextFieldSelectionState) p4, completion, 1);
                lambda.L$0 = value;
                return lambda;
            }
            case 2: {
                AddPickedActivityLambda lambda = new AddPickedActivityLambda((ViewHolderBinding) p2, (Side) p3, (ActionArgs) p4, completion, 2);
                lambda.L$0 = value;
                return lambda;
            }
            // Any kind other than 0, 1 and 2 builds a kind-3 instance. p2 is left uncast because
            // it is the value to store and may be null.
            default: {
                PrefKey key = (PrefKey) p3;
                StoreHelper store = (StoreHelper) p4;
                AddPickedActivityLambda lambda = new AddPickedActivityLambda(p2, key, store, completion, 3);
                lambda.L$0 = value;
                return lambda;
            }
        }
    }

    /**
     * Casts value to the type the kind's body reads from L$0, so an argument of the wrong type
     * fails here with ClassCastException. Whatever invokeSuspend returns is discarded and Unit is
     * returned.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        int index = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                ((AddPickedActivityLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 1:
                ((AddPickedActivityLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 2:
                ((AddPickedActivityLambda) create((androidx.datastore.preferences.core.MutablePreferences) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            default:
                ((AddPickedActivityLambda) create((MutableStore) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int index = this.caseIndex;
        int foundIndex = -1;
        List list = null;
        int currentIndex = 0;
        Unit unit = Unit.INSTANCE;
        Object p4 = this.L$3;
        Object p3 = this.L$2;
        Object p2 = this.L$1;
        switch (index) {
            case 0: {
                // Each case rethrows a failed resume result before it changes any state.
                ResultHelper.throwOnFailure(result);
                ActivityPickerAction action = (ActivityPickerAction) this.L$0;
                int place = action.buttonDisplayPlace;
                AppShortcutInfo shortcut = (AppShortcutInfo) p2;
                ButtonItem item = ButtonItem.createFunctionItem(place, -1, shortcut.getIconResId());
                Ref.ObjectRef labelRef = (Ref.ObjectRef) p3;
                Ref.ObjectRef iconRef = (Ref.ObjectRef) p4;
                item.setPackageName(action.pendingPackageName);
                item.setActName(action.pendingClassName);
                // labelRef.element must be a String or null, or the cast throws.
                item.setCustomName((String) labelRef.element);
                item.setIconResourceUri(shortcut.getIconUri());
                // With no bitmap in iconRef, the item keeps whatever drawable createFunctionItem
                // gave it.
                if (iconRef.element != null) {
                    item.iconDrawable = new BitmapDrawable(action.getResources(), (Bitmap) iconRef.element);
                }
                ActionPickerViewModel viewModel = action.getViewModel();
                ButtonItem anchorItem = action.pendingItem;
                MutableStateFlow flow = viewModel.otherFlow;
                // The list returned by CollectionUtils.copy is edited, then set back on the flow
                // at the end.
                ArrayList items = CollectionUtils.copy((Collection) flow.getValue());
                // With no anchor item, or when no entry matches the anchor's package and activity
                // names, the new item goes first.
                if (anchorItem != null) {
                    int size = items.size();
                    int matchIndex = 0;
                    int scan = 0;
                    // Linear search where matchIndex advances in step with scan, so on the first
                    // match it holds that entry's position. Example: items [A, B, C] with B
                    // matching give matchIndex 1, and the new item lands at 2 as [A, B, new, C].
                    while (true) {
                        if (scan >= size) {
                            matchIndex = -1;
                            break;
                        }
                        Object element = items.get(scan);
                        scan++;
                        ButtonItem candidate = (ButtonItem) element;
                        if (NullChecks.equal(candidate.getPackageName(), anchorItem.getPackageName()) && NullChecks.equal(candidate.getActName(), anchorItem.getActName())) {
                            break;
                        }
                        matchIndex++;
                    }
                    if (matchIndex != -1) {
                        items.add(matchIndex + 1, item);
                    } else {
                        items.add(0, item);
                    }
                } else {
                    items.add(0, item);
                }
                // The edited list is published before action.addItem, so the flow already holds
                // the new item when addItem runs.
                flow.setValue(items);
                action.addItem(item);
                return unit;
            }

            case 1: {
                ResultHelper.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) this.L$0;
                CoroutineOwner owner;
                LaunchBlock launchBlock = new LaunchBlock((owner = (CoroutineOwner) p2), (ButtonFactory) p3, null, 0);
                // UNDISPATCHED runs each launched block on the current thread until its first
                // suspension, so the first block starts before the second is launched.
                CoroutineStart start = CoroutineStart.UNDISPATCHED;
                CoroutineLauncher.launch(scope, null, start, launchBlock, 1);
                // Both launches share the owner taken from p2, and the second also gets the
                // selection state from p4.
                CoroutineLauncher.launch(scope, null, start, new CoroutineTask3(owner, (TextFieldSelectionState) p4, null, 19), 1);
                return unit;
            }

            case 2: {
                Side side = (Side) p3;
                androidx.datastore.preferences.core.MutablePreferences store = (androidx.datastore.preferences.core.MutablePreferences) this.L$0;
                ResultHelper.throwOnFailure(result);
                androidx.datastore.preferences.core.Preferences.Key<String> configsKey = KeyConstants.BALL_CONFIGS;
                // A missing key gives null, which is passed to parseJson as is.
                String json = store.get(configsKey);
                ViewHolderBinding binding = (ViewHolderBinding) p2;
                List parsed = ViewHolderBinding.parseJson(binding, json);
                // A null or empty parse result falls back to buildPanels, so an unset or emptied
                // preference still yields a list to edit.
                if (parsed != null) {
                    if (!((Collection) parsed).isEmpty()) {
                        list = parsed;
                    }
                    if (list == null) {
                        list = ViewHolderBinding.buildPanels(binding);
                    }
                } else {
                    list = ViewHolderBinding.buildPanels(binding);
                }
                Collection collection = (Collection) list;
                // Copied into a new ArrayList, so the set and add below leave the parsed or built
                // list untouched.
                ArrayList configs = new ArrayList<>(collection);
                int size = configs.size();
                int pos = 0;
                // Finds the first config whose side equals side; foundIndex stays -1 when none
                // does. Example: with two configs and the wanted side second, foundIndex becomes
                // 1.
                while (pos < size) {
                    Object element = configs.get(pos);
                    pos++;
                    if (((BallConfig) element).getSide() == side) {
                        foundIndex = currentIndex;
                        break;
                    }
                    currentIndex++;
                }
                BallConfig existing = (BallConfig) CollectionUtils.getOrNull(foundIndex, configs);
                // When no config exists for the side, a fresh panel from createPanel is passed to
                // the ActionArgs function instead.
                BallConfig panel = existing == null ? binding.createPanel(side) : existing;
                BallConfig updated = (BallConfig) ((ActionArgs) p4).invoke(panel);
                // A found config is replaced in place, which keeps list order; a new one is
                // appended at the end.
                if (foundIndex >= 0) configs.set(foundIndex, updated);
                else configs.add(updated);
                // The whole list is serialised with the binding's Gson and written back under the
                // same key within this preferences edit.
                store.set(configsKey, ((com.google.gson.Gson) binding.gson).toJson(configs));
                return unit;
            }

            default: {
                ResultHelper.throwOnFailure(result);
                MutableStore store = (MutableStore) this.L$0;
                PrefKey key = (PrefKey) p3;
                // A non-null value is put under the key; null takes the removal path.
                if (p2 != null) {
                    store.put(key, p2);
                } else {
                    // These getClass calls throw NullPointerException if the store or key is null,
                    // before anything is removed.
                    store.getClass();
                    key.getClass();
                    store.clear();
                    store.map.remove(key);
                }
                // Runs after either branch, handing the edited store to the helper.
                StoreHelper.attach((StoreHelper) p4, store);
                return unit;
            }

        }
    }

    // Shapes of what the never-constructed default kind names: DataStore's mutable preferences, a
    // preference key and the store helper that takes the edited preferences (private to the
    // library), and case 1's gesture launch block (a copy of Compose's text-field pointer input).
    // Compile-only: nothing creates them, and a member answers UnsupportedOperationException.
    public static final class PrefKey {
    }

    public abstract static class MutableStore {
        public java.util.Map map;

        public abstract void put(PrefKey key, Object value);

        public abstract void clear();
    }

    public static final class StoreHelper {
        static void attach(StoreHelper helper, MutableStore store) {
            throw new UnsupportedOperationException();
        }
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
}
