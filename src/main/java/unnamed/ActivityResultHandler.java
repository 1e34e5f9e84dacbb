/*
 * Handles results of activities started from the edge panel settings screen, with kind (fixed at
 * construction) picking the branch. Every branch acts only on result code -1, which is
 * Activity.RESULT_OK. It then launches a coroutine in the settings screen's lifecycle scope with
 * whatever the Intent returned. Kind 0 extracts one ButtonItem, kinds 1 and 2 pass the string list
 * stored under selectedList, and any other kind launches EdgePanelSettingsCase without reading the
 * Intent.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;

import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings;
import com.obvania.buttonmaster.item.ButtonItem;

import java.util.ArrayList;

public final class ActivityResultHandler implements ActivityResultCallback {
    /**
     * Chooses the branch in onActivityResult: 0 is the button picker, 1 and 2 are the selectedList
     * results, and other values take the branch that ignores the Intent.
     */
    public final int kind;
    public final ActivityEdgePanelSettings settings;

    public ActivityResultHandler(ActivityEdgePanelSettings settings, int kind) {
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public final void onActivityResult(Object aResult) {
        int type = this.kind;
        ActivityEdgePanelSettings edgeSettings = this.settings;
        ActivityResult result = (ActivityResult)aResult;

        switch (type) {
            case 0: {
                int initResult = ActivityEdgePanelSettings.DEFAULT_SIDE_INDEX;
                // A null result fails here with a NullPointerException from getClass(), before any
                // of its fields are read.
                result.getClass();
                Intent data = result.getData();
                int resultCode = result.getResultCode();
                // Any other code, a cancel included, only logs the code.
                if (resultCode == -1) {
                    ArrayList features = null;

                    if (data != null) {
                        int apilevel = Build.VERSION.SDK_INT;

                        // On API 34 and above, the typed IntentCompat overload is used; below
                        // that, the untyped getter returns the list as stored.
                        if (apilevel >= 34) {
                            features = androidx.core.content.IntentCompat.getParcelableArrayListExtra(data, "buttonItemList", ButtonItem.class);
                        } else {
                            features = data.getParcelableArrayListExtra("buttonItemList");
                        }

                        // An extra sent as a Parcelable array instead of an ArrayList reads as
                        // null above, so the array form is tried next and non-ButtonItem elements
                        // are dropped. For example, [ButtonItem A, other Parcelable, ButtonItem C]
                        // becomes [A, C].
                        if (features == null) {
                            Parcelable[] packaged = null;
                            if (apilevel >= 34) {
                                packaged = androidx.core.content.IntentCompat.getParcelableArrayExtra(data, "buttonItemList", ButtonItem.class);
                            } else {
                                packaged = data.getParcelableArrayExtra("buttonItemList");
                            }

                            if (packaged != null) {
                                ArrayList<ButtonItem> items = new ArrayList<>();

                                for (Parcelable p : packaged) {
                                    if (p instanceof ButtonItem) {
                                        items.add((ButtonItem)p);
                                    }
                                }

                                features = items;
                            } else {
                                features = null;
                            }
                        }
                    }

                    ButtonItem selected = null;

                    // Takes the first item. An empty list gives null just as a missing one does,
                    // and the array form is not tried for an empty list.
                    if (features != null) {
                        selected = (ButtonItem)kotlin.collections.CollectionsKt.firstOrNull((java.util.List) features);
                    }

                    // With nothing from either list form, a single ButtonItem under buttonItem is
                    // tried; selected may still be null and is passed on as is.
                    if (selected == null) {
                        if (data != null) {
                            selected = androidx.core.content.IntentCompat.getParcelableExtra(data, "buttonItem", ButtonItem.class);
                        } else {
                            selected = null;
                        }
                    }

                    CoroutineLauncher.launch(LifecycleScopes.of(edgeSettings), null, null, new CoroutineTask3(edgeSettings, selected, null, 2), 3);
                } else {
                    Logger2.warn("ActivityEdgePanelSettings", "Picker cancelled or failed: " + resultCode);
                }

                break;
            }
            case 1: {
                int initResult = ActivityEdgePanelSettings.DEFAULT_SIDE_INDEX;
                result.getClass();
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    ArrayList packageNames = null;

                    if (data != null) {
                        // A missing selectedList extra, or a null Intent, hands null to the
                        // coroutine.
                        packageNames = data.getStringArrayListExtra("selectedList");
                    }

                    // Kinds 1 and 2 differ only in the last EdgePanelUpdateCoroutine argument: 0
                    // here and 1 in the next branch.
                    CoroutineLauncher.launch(LifecycleScopes.of(edgeSettings), null, null, new EdgePanelUpdateCoroutine(packageNames, edgeSettings, null, 0), 3);
                }

                break;
            }
            case 2: {
                int initResult = ActivityEdgePanelSettings.DEFAULT_SIDE_INDEX;
                result.getClass();
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    ArrayList packageNames = null;

                    if (data != null) {
                        packageNames = data.getStringArrayListExtra("selectedList");
                    }

                    CoroutineLauncher.launch(LifecycleScopes.of(edgeSettings), null, null, new EdgePanelUpdateCoroutine(packageNames, edgeSettings, null, 1), 3);
                }

                break;
            }
            default: {
                int initResult = ActivityEdgePanelSettings.DEFAULT_SIDE_INDEX;
                result.getClass();
                if (result.getResultCode() == -1) {
                    CoroutineLauncher.launch(LifecycleScopes.of(edgeSettings), null, null, new EdgePanelSettingsCase(edgeSettings, null, 8), 3);
                }
            }
        }
    }
}
