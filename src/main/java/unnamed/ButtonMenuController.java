/*
 * Keeps a button menu in shared preferences, plays a notification-stream sound, or turns paging
 * events into item lists, and which of these it does depends on the constructor that ran. The same
 * six public fields take a different type in each role: the settings constructor stores a
 * MenuList, a SettingsStore and a preference key; the ContextWrapper constructor stores a Context,
 * a MediaPlayer and a ServiceBackground; the no-argument constructor stores an ItemDeque and a
 * StateStore. Each method casts the fields to its own role's types, so a method called on an
 * instance built for another role throws ClassCastException. In the menu role the constructor
 * loads, caches and pads the list, setItem and save write it back, and reload reads it again.
 */
package unnamed;

import kotlin.internal.ProgressionUtilKt;
import com.google.gson.Gson;

import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.LruCache;

import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceBackground;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.EmptyList;

public final class ButtonMenuController {
    /**
     * MenuList in the menu role, Context in the sound role, ItemDeque in the paging role.
     */
    public Object menuModel;
    /**
     * SettingsStore in the menu role, the current MediaPlayer or null in the sound role,
     * StateStore in the paging role.
     */
    public Object helper;
    /**
     * Preference key in the menu role, the ServiceBackground told when a sound ends or fails in
     * the sound role, mediator load states (ItemId) in the paging role.
     */
    public Object target;
    /**
     * Menu role: setItem saves at once only when true. Sound role: true once prepare succeeded,
     * which stop requires. Paging role: set by the first applyUpdate, before which buildUpdate
     * returns an empty list.
     */
    public boolean loaded;
    /**
     * Visible slot count in the menu role, the notification stream's maximum volume in the sound
     * role.
     */
    public int maxCount;
    /**
     * Slot step in the menu role, the prepared sound's duration in milliseconds in the sound role.
     */
    public int step;

    public ButtonMenuController() {
        this.menuModel = new ItemDeque();
        this.helper = new StateStore(4);
    }

    public ButtonMenuController(ContextWrapper contextWrapper) {
        this.target = null;
        this.loaded = false;
        this.maxCount = 0;
        this.step = -1;
        this.menuModel = contextWrapper; // context
        // Stream 5 is AudioManager.STREAM_NOTIFICATION, the same stream play uses, so play's
        // volume argument is read on a 0 to maxCount scale.
        this.maxCount = ((AudioManager) contextWrapper.getApplicationContext().getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(5);
    }

    public ButtonMenuController(SettingsStore store, int index, int maxVisible, int step) {
        this.menuModel = new MenuList();
        this.loaded = false;
        this.helper = store;
        this.maxCount = maxVisible; // max visible slot count
        this.step = step; // slot step size
        // reload parses everything after "MenuSet" in this key as an int, so the key must stay
        // "MenuSet" followed by the index.
        this.target = ConcatAndFipsUtils.prefixed(index, "MenuSet"); // menu set key

        // With no key, the empty MenuList made above is kept and nothing is read.
        if (TextUtils.isEmpty((String) this.target)) {
            return;
        }

        // The empty default means "never saved": parsing is skipped, and the null result is
        // replaced by an empty MenuList further down.
        String jsonString = store.prefs.getString((String) this.target, "");
        try {
            MenuList parsedMenu;
            if (TextUtils.isEmpty(jsonString)) {
                parsedMenu = null;
            } else {
                // The cache is static and keyed by the raw JSON text, so instances reading
                // identical text share one entry; on a hit the controller uses a clone of that
                // entry, never the entry itself.
                LruCache<String, MenuList> cache = MenuLayoutSettings.cache;
                MenuList cachedMenu = cache.get(jsonString);
                if (cachedMenu != null) {
                    MenuList clonedMenu = cachedMenu.clone();
                    parsedMenu = clonedMenu;
                } else {
                    // On a miss the clone goes into the cache and this controller keeps the parsed
                    // object, so the two hold separate objects.
                    MenuList jsonParsedMenu = new Gson().fromJson(jsonString, MenuList.class);
                    if (jsonParsedMenu != null) {
                        MenuList clonedMenu = jsonParsedMenu.clone();
                        String key = jsonString;
                        cache.put(key, clonedMenu);
                    }
                    parsedMenu = jsonParsedMenu;
                }
            }
            this.menuModel = parsedMenu;

            try {
                // Only text beginning with {"list" is written back, re-serialized from the parsed
                // object under the same key.
                if (jsonString.startsWith("{\"list\"")) {
                    // Store the menu again in its current serialized form
                    store.putString((String) this.target, new Gson().toJson((MenuList) this.menuModel));
                }
            } catch (Exception unused) {
                // Silently continue — save failure is non-fatal
            }

            if (((MenuList) this.menuModel) == null) {
                this.menuModel = new MenuList();
            }

            int slotStep = this.step;
            int visibleCount = this.maxCount;
            int slotCount;
            // Slot count is at least 50; above 50 the visible count is rounded up to a multiple of
            // step, e.g. maxCount 53, step 4: remainder 1, so 13*4 + 4 = 56; maxCount 56 stays 56.
            // A step of 0 here throws ArithmeticException, which the outer catch turns into an
            // empty menu.
            if (visibleCount > 50) {
                // Round the visible count up to a multiple of the step
                int remainder = visibleCount % slotStep;
                int shifted = remainder <= 0 ? 0 : slotStep;
                slotCount = (visibleCount / slotStep) * slotStep + shifted;
            } else {
                slotCount = 50;
            }

            // The list is changed in place: icons are refreshed and placeholders are appended to
            // the MenuList's own list.
            ArrayList buttons = ((MenuList) this.menuModel).getItems();

            // Stored items past slotCount are left untouched; missing slots up to slotCount are
            // filled with createEmptyItem(16, i), so the list ends with at least slotCount
            // entries.
            for (int i = 0; i < slotCount; i++) {
                if (i < buttons.size()) {
                    ButtonItem item = (ButtonItem) buttons.get(i);
                    ButtonIcon icon = item.getOrCreateCustomIcon(false);
                    if (icon != null && icon.sourceType == 1) {
                        // Icons with sourceType 1 are looked up again by their key, and only the
                        // resolved iconResId is copied onto the item's custom icon.
                        ButtonIcon resolvedIcon = CrashlyticsComponent.getSecondary().getIcon(ButtonMasterUtils.appContext, icon.key);
                        item.getCustomIcon().iconResId = resolvedIcon.iconResId;
                    }
                } else {
                    ButtonItem placeholder = ButtonItem.createEmptyItem(16, i);
                    buttons.add(placeholder);
                }
            }
        } catch (Exception unused2) {
            // Menu parse failed — reset to empty menu
            this.menuModel = new MenuList();
        }
    }

    /**
     * Each non-null item's position becomes its list index; null entries are skipped but still
     * take up an index, so positions match list indexes.
     */
    public static void reindexItems(ArrayList buttons) {
        for (int i = 0; i < buttons.size(); i++) {
            ButtonItem item = (ButtonItem) buttons.get(i);
            if (item != null) {
                item.setPosition(i);
            }
        }
    }

    /**
     * Sets loaded before applying anything, so buildUpdate works from the first call even if the
     * update throws. The ordinal picks REFRESH (0: replace all items and both counts), PREPEND (1:
     * maxCount only) or APPEND (2: step only).
     */
    public void applyUpdate(MenuAction action) {
        ItemDeque collection = (ItemDeque) this.menuModel;
        StateStore updateStoreHelper = (StateStore) this.helper;
        this.loaded = true;

        if (action instanceof RefreshAction) {
            RefreshAction refreshAction = (RefreshAction) action;
            ItemId sourceLoadStates = refreshAction.sourceLoadStates;
            int maxCount = refreshAction.maxCount;
            int step = refreshAction.step;
            List itemList = refreshAction.items;
            updateStoreHelper.setStates(sourceLoadStates);
            this.target = refreshAction.mediatorLoadStates;
            switch (refreshAction.type.ordinal()) {
                case 0: {
                    collection.clear();
                    this.step = step;
                    this.maxCount = maxCount;
                    collection.addAll((Collection) itemList);
                    break;
                }
                case 1: {
                    this.maxCount = maxCount;
                    int lastIndex = itemList.size() - 1;
                    // Iterates from lastIndex down to 0, e.g. 3 items visit 2, 1, 0, and each
                    // addFirst pushes the earlier item in front, ending with 0, 1, 2 at the head.
                    int last = ProgressionUtilKt.getProgressionLastElement(lastIndex, 0, -1);
                    IntStepIterator iterator = new IntStepIterator(lastIndex, last, -1);
                    // Walk backwards so the prepended items keep their order
                    while (iterator.hasNext) {
                        collection.addFirst(itemList.get(iterator.nextInt()));
                    }
                    break;
                }
                case 2: {
                    this.step = step;
                    collection.addAll((Collection) itemList);
                    break;
                }
            }
        } else if (action instanceof UnsupportedAction) {
            // This branch always ends by throwing a NullPointerException after updating the state
            // store.
            updateStoreHelper.updateState(null, UpdateState.DEFAULT);
            throw null;
        } else if (action instanceof LoadStateUpdate) {
            // Only the load states change; the collected items stay as they are.
            LoadStateUpdate idUpdate = (LoadStateUpdate) action;
            ItemId itemId = idUpdate.sourceLoadStates;
            updateStoreHelper.setStates(itemId);
            this.target = idUpdate.mediatorLoadStates;
        }
    }

    /**
     * Once loaded, returns exactly one action: a REFRESH carrying every collected item, both
     * counts, the current source states and the stored mediator states, or a load-state update
     * when no items have been collected.
     */
    public List buildUpdate() {
        ItemDeque packingList = (ItemDeque) this.menuModel;
        if (!this.loaded) {
            List emptyList = EmptyList.INSTANCE;
            return emptyList;
        }
        ArrayList<MenuAction> actions = new ArrayList<>();
        StateStore helper = (StateStore) this.helper;
        ItemId stateToNotify = helper.currentStates();
        if (!packingList.isEmpty()) {
            RefreshAction refreshAction = RefreshAction.EMPTY;
            List items = tz0.R(packingList);
            int maxCount = this.maxCount;
            int step = this.step;
            ItemId mediatorLoadStates = (ItemId) this.target;
            RefreshAction replacePagesUpdate = new RefreshAction(ActionType.REFRESH, items, maxCount, step, stateToNotify, mediatorLoadStates);
            actions.add(replacePagesUpdate);
        } else {
            ItemId localLoadStates = (ItemId) this.target;
            LoadStateUpdate certain = new LoadStateUpdate(stateToNotify, localLoadStates);
            actions.add(certain);
        }
        return actions;
    }

    /**
     * Counts how many of the first maxCount slots are past the end of the list, null, or isNotSet,
     * e.g. maxCount 5 with 3 items where item 1 is not set counts slots 1, 3 and 4, giving 3.
     */
    public int countHidden() {
        MenuList item = (MenuList) this.menuModel;
        ArrayList temp = item.getItems();
        int i = 0;
        int i2 = 0;
        while (i < this.maxCount) {
            if (i > temp.size() - 1) {
                i2++;
            } else {
                ButtonItem button = (ButtonItem) temp.get(i);
                if (button == null) {
                    i2++;
                } else if (button.isNotSet()) {
                    i2++;
                }
            }
            i++;
        }
        return i2;
    }

    /**
     * An index past the end returns a new empty item that is not added to the list; a negative
     * index goes to Errors.illegalArgument with the index in its message, and null is returned if
     * that call returns.
     */
    public ButtonItem itemAt(int index) {
        if (index >= 0) {
            ArrayList temp = ((MenuList) this.menuModel).getItems();
            if (index >= temp.size()) {
                return ButtonItem.createEmptyItem(16, index);
            }
            return (ButtonItem) temp.get(index);
        } else {
            String str = ConcatAndFipsUtils.prefixed(index, "index = ");
            Errors.illegalArgument(str);
            return null;
        }
    }

    /**
     * An IllegalStateException is logged and the player released, but helper keeps the released
     * player and the result is false.
     */
    public boolean isPlaying() {
        boolean playing = false;
        if (((MediaPlayer) this.helper) != null) {
            MediaPlayer player = (MediaPlayer) this.helper;
            try {
                playing = player.isPlaying();
            } catch (IllegalStateException e) {
                Logger2.error("", e.getMessage());
                player.release();
            }
        }
        return playing;
    }

    /**
     * i is the volume on a 0 to maxCount scale. A player that already exists is reset and loaded
     * cleared, so stop does nothing until this call prepares a sound again.
     */
    public void play(Uri uri, int i) {
        Context context = (Context) this.menuModel;

        if (context != null && uri != null) {
            MediaPlayer player = (MediaPlayer) this.helper;
            try {
                if (player == null) {
                    player = new MediaPlayer();

                } else {
                    player.reset();
                    this.loaded = false;
                }
                // Volume 0 returns before helper is updated, and only tells the service.
                if (i == 0) {
                    // Volume 0 means don't play
                    if (((ServiceBackground) this.target) != null) {
                        ((ServiceBackground) this.target).startSoundEffect();
                        return;
                    }
                    return;

                } else {
                    // E.g. i 3 with maxCount 7 gives a volume of about 0.43 for both channels.
                    float vol = ((float) i) / ((float) this.maxCount);
                    player.setVolume(vol, vol);
                    player.setAudioStreamType(5);
                    // When playback finishes, the service is told, if one is set.
                    player.setOnCompletionListener(mp -> {
                        if (this.target != null) ((ServiceBackground) this.target).startSoundEffect();
                    });
                    // prepare blocks until the source is ready; loaded becomes true only after it
                    // returns, and step then holds the duration.
                    player.setDataSource(context, uri);
                    player.prepare();
                    this.step = player.getDuration();
                    Logger2.debug("", "start mDuration:" + this.step);
                    this.loaded = true;
                }

            } catch (SecurityException | NullPointerException | IOException | IllegalStateException e) {
                Logger2.error("", e.getMessage());

                // Releasing and clearing the player makes helper null below, so the next play
                // builds a new player, and the service is told at once.
                if (player != null) {
                    player.release();
                    player = null;
                }

            }
            // Stored whether the player was just created or reused.
            this.helper = player;

            if (player != null) {
                try {
                    // If start fails, the released player stays in helper, and the service is
                    // told.
                    player.start();
                } catch (IllegalStateException e) {
                    Logger2.error("", e.getMessage());
                    player.release();
                    if (((ServiceBackground) this.target) != null) {
                        ((ServiceBackground) this.target).startSoundEffect();
                        return;
                    }
                }
            } else if (((ServiceBackground) this.target) != null) {
                ((ServiceBackground) this.target).startSoundEffect();
                return;
            }
        }
    }

    /**
     * An index outside the list is ignored, with no append, yet reindexing and the conditional
     * save still run.
     */
    public void setItem(int i, ButtonItem item) {
        ArrayList items = ((MenuList) this.menuModel).getItems();
        try {
            items.set(i, item);
        } catch (IndexOutOfBoundsException unused) {
        }

        reindexItems(items);
        if (this.loaded) {
            save(false);
        }
    }

    /**
     * z trims the list to the first maxCount items before writing, dropping the constructor's
     * padding, e.g. maxCount 53 padded to 56 saves 53; without z the padded list is written as is.
     * An empty key writes nothing.
     */
    public void save(boolean z) {
        String str = (String) this.target;
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (z) {
            if (((MenuList) this.menuModel).getItems().size() > this.maxCount) {
                ArrayList arrayList = new ArrayList(((MenuList) this.menuModel).getItems().subList(0, this.maxCount));
                ((MenuList) this.menuModel).setItems(arrayList);
            }
        }
        ((SettingsStore) this.helper).putString(str, new Gson().toJson((MenuList) this.menuModel));
    }

    /**
     * Reads this page's stored items again, as the constructor does, after another screen saved them. With z (the
     * editor's own change) this page's unsaved changes, such as a move, are stored first, so they are not lost.
     */
    public void reload(boolean z) {
        if (z) {
            save(false);
        }
        // A throwaway controller repeats the cache lookup, write-back and padding; only its
        // MenuList is kept, and loaded is unchanged. An empty key makes substring throw here.
        this.menuModel = new ButtonMenuController((SettingsStore) this.helper, Integer.parseInt(((String) this.target).substring("MenuSet".length())), this.maxCount, this.step).menuModel;
    }

    /**
     * Only a player with a prepared sound is stopped; it is not released, so play can reset and
     * reuse it.
     */
    public void stop() {
        if (((MediaPlayer) this.helper) == null) {
            return;
        }

        if (!this.loaded) {
            return;
        }
        MediaPlayer tone = (MediaPlayer) this.helper;
        try {
            tone.stop();
        } catch (IllegalStateException e) {
            Logger2.error("", e.getMessage());
            tone.release();
        }
    }


    // Compile-only shapes of what the never-called no-argument constructor, applyUpdate and
    // buildUpdate (a copy of the paging library's page-event builder) name: its page events, load
    // states and state holder, private to that library, and the R8-named list helper. Inside this
    // class LoadStateUpdate is this shape, not the class of that name. Nothing creates them; their
    // members throw if run.
    public abstract static class MenuAction {
    }

    /**
     * Ordinals 0, 1 and 2 are the three cases applyUpdate switches on.
     */
    public enum ActionType {
        REFRESH, PREPEND, APPEND
    }

    public static final class ItemId {
    }

    public static final class RefreshAction extends MenuAction {
        public static RefreshAction EMPTY;

        public ActionType type;
        public List items;
        public int maxCount;
        public int step;
        public ItemId sourceLoadStates;
        public ItemId mediatorLoadStates;

        public RefreshAction(ActionType type, List items, int maxCount, int step, ItemId sourceLoadStates, ItemId mediatorLoadStates) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class UnsupportedAction extends MenuAction {
    }

    public static final class LoadStateUpdate extends MenuAction {
        public ItemId sourceLoadStates;
        public ItemId mediatorLoadStates;

        public LoadStateUpdate(ItemId sourceLoadStates, ItemId mediatorLoadStates) {
            throw new UnsupportedOperationException();
        }
    }

    public enum UpdateState {
        DEFAULT
    }

    public static final class StateStore {
        public StateStore(int kind) {
            throw new UnsupportedOperationException();
        }

        public void setStates(ItemId states) {
            throw new UnsupportedOperationException();
        }

        public void updateState(Object type, UpdateState state) {
            throw new UnsupportedOperationException();
        }

        public ItemId currentStates() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ItemDeque {
        public void clear() {
            throw new UnsupportedOperationException();
        }

        public boolean addAll(Collection items) {
            throw new UnsupportedOperationException();
        }

        public void addFirst(Object item) {
            throw new UnsupportedOperationException();
        }

        public boolean isEmpty() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class IntStepIterator {
        public boolean hasNext;

        public IntStepIterator(int first, int last, int step) {
            throw new UnsupportedOperationException();
        }

        public int nextInt() {
            throw new UnsupportedOperationException();
        }
    }

    static final class tz0 {
        static List R(ItemDeque items) {
            throw new UnsupportedOperationException();
        }
    }
}
