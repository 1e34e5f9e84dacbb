/*
 * Composable body for a notes screen. It emits a root box whose first child is a column holding an
 * optional progress overlay, the content for the current NoteUiState and, when allowed, an ad
 * view. Over the column it places a limit banner button, a bottom action button and two
 * confirmation dialogs. The delete dialog's visibility lives in rememberSaveable state created
 * here, while the limit dialog's comes from the caller. Each click handler is remembered and
 * rebuilt only when one of its keys changes, so recompositions reuse the same callback objects.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import com.obvania.buttonmasterpaid.R;

import java.util.Collection;
import java.util.List;

/**
 * Holds only the captured inputs, read on every invocation; all remembered state lives in the
 * composer's slots.
 */
public final class NoteListScreenContent implements Function2 {
    /**
     * Chooses whether the bottom limit banner button is emitted.
     */
    public final boolean $showLimitBanner;
    public final BottomSheetScaffoldState $stateHolder;
    public final NoteUiState $uiState;
    public final Function0 $onDismiss;
    /**
     * Owned by the caller: read to show the limit dialog and handed to the banner button's and the
     * limit dialog's callbacks.
     */
    public final MutableState $showLimitDialog;
    /**
     * Shows the progress overlay at the top of the column.
     */
    public final boolean $showProgress;
    public final Function0 $progressOverlay;
    public final Function0 $onNoteClick;
    /**
     * Used as a remembered key and passed into the progress, move and banner callbacks.
     */
    public final CoroutineScope $noteActions;
    public final Function1 $onSelect;
    public final Function1 $onNoteMove;
    /**
     * Hides the ad view, and is also a key and argument of the banner button callback.
     */
    public final boolean $hideAds;
    public final Function1 $onPromoDismiss;
    /**
     * A Modifier handed only to LockButtonComposable inside the limit banner button.
     */
    public final Modifier $bannerContent;

    public NoteListScreenContent(boolean showLimitBanner, BottomSheetScaffoldState stateHolder, NoteUiState uiState, Function0 onDismiss, MutableState showLimitDialog, boolean showProgress, Function0 progressOverlay, Function0 onNoteClick, CoroutineScope noteActions, Function1 onSelect, Function1 onNoteMove, boolean hideAds, Function1 onPromoDismiss, Modifier bannerContent) {
        this.$showLimitBanner = showLimitBanner;
        this.$stateHolder = stateHolder;
        this.$uiState = uiState;
        this.$onDismiss = onDismiss;
        this.$showLimitDialog = showLimitDialog;
        this.$showProgress = showProgress;
        this.$progressOverlay = progressOverlay;
        this.$onNoteClick = onNoteClick;
        this.$noteActions = noteActions;
        this.$onSelect = onSelect;
        this.$onNoteMove = onNoteMove;
        this.$hideAds = hideAds;
        this.$onPromoDismiss = onPromoDismiss;
        this.$bannerContent = bannerContent;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The low two bits of intValue drive this test; when it fails, nothing is built and only
        // composer.skipToGroupEnd() runs.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Alignment boxAlignment = Alignment.Companion.getTopStart();
            // This TopStart box policy is built once and reused for the error box and the limit
            // banner box below.
            MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);

            // The key is read before the node starts, then compared with the slot value so the key
            // hash is written only when it differs or composer.getInserting() is true.
            int rootKey = composer.getCompoundKeyHash();
            // Locals and modifier are resolved here and applied to the node by the setters below.
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier rootModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            // One node factory and, below, one set of node setters are fetched once and reused for
            // every layout node this invocation emits.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Every startReusableNode here is closed by a later endNode and every startReplaceGroup by an
            // endReplaceGroup; a new branch
            // must keep both counts matched, including in else arms.
            composer.startReusableNode();
            // On first composition the node is created; on later passes the existing node is
            // reused and the setters below run against it.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setPolicy, rootPolicy);

            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocals, rootLocals);

            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rootKey)) {
                composer.updateRememberedValue(Integer.valueOf(rootKey));
                composer.apply(Integer.valueOf(rootKey), setKeyHash);
            }

            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, rootModifier);
            // With no inputs, the saved value is keyed only by its position in the composition.
            Object[] saveableInputs = new Object[0];

            // The initial-value supplier is remembered without keys, so it is built on the first
            // composition only and then read back from the slot.
            Object rememberedFlag = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedFlag == empty) {

                rememberedFlag = new IndexedValueSupplier(3);
                composer.updateRememberedValue(rememberedFlag);
            }

            // rememberSaveable keeps this flag across activity recreation; it is read below as a
            // Boolean to decide whether the delete dialog shows.
            MutableState showDeleteDialog = (MutableState) RememberSaveableKt.rememberSaveable(saveableInputs, (Function0) rememberedFlag, composer, 0);
            Modifier fillElement = SizeKt.fillMaxSize(modifier, 1.0f);

            Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();

            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();

            // Top arrangement and Start alignment give a plain column policy, which is reused
            // later for the action button's inner column.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, columnAlignment, composer, 0);

            int columnKey = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, fillElement);

            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            NodeUpdater.set(composer, setPolicy, columnPolicy);

            NodeUpdater.set(composer, setLocals, columnLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {

                composer.updateRememberedValue(Integer.valueOf(columnKey));
                composer.apply(Integer.valueOf(columnKey), setKeyHash);

            }

            NodeUpdater.set(composer, setModifier, columnModifier);
            // Each branch opens its own replace group under a distinct key, so switching branches
            // replaces the group's content instead of reusing it.
            if (this.$showProgress) {
                composer.startReplaceGroup(-185343385);
                NoteComposables.overlay(null, this.$progressOverlay, composer, 0, 1);

            } else {
                composer.startReplaceGroup(-191321580);
            }

            composer.endReplaceGroup();
            UiStateLoading loading = UiStateLoading.INSTANCE;

            NoteUiState uiState = this.$uiState;
            // States are compared to the singleton objects by equality; only Loaded is matched by
            // type.
            boolean isLoading = Intrinsics.areEqual(uiState, loading);

            BottomSheetScaffoldState stateHolder = this.$stateHolder;

            Function0 onNoteClick = this.$onNoteClick;

            // The click handler, scope and sheet state are read once and shared by several
            // remembered callbacks below.
            CoroutineScope noteActions = this.$noteActions;
            if (isLoading) {

                composer.startReplaceGroup(-185170963);

                // Weight 1 with fill true gives the content all the column height left after the
                // overlay and the ad row.
                Modifier weightedModifier = ColumnScopeInstance.INSTANCE.weight(modifier, 1.0f, true);

                Object emptyMarker = empty;

                // Bitwise | rather than || makes every changed() call run, since each one reads
                // and updates its own slot and skipping one would shift the later slots.
                boolean keysChanged = (composer.changed(onNoteClick) | composer.changedInstance(noteActions)) | composer.changed(stateHolder);

                Object callback = composer.rememberedValue();
                // Rebuilt when any key changed, or on first composition while the slot still holds
                // the empty marker.
                if (keysChanged || callback == emptyMarker) {
                    callback = new ProgressCallback(onNoteClick, noteActions, stateHolder, 0);

                    composer.updateRememberedValue(callback);
                }

                // Loading and Empty both show this same content and differ only in the last
                // ProgressCallback argument, 0 here and 1 below.
                EmptyNoteListContent.show(weightedModifier, (Function0) callback, composer, 0);
                composer.endReplaceGroup();

            } else if (Intrinsics.areEqual(uiState, UiStateEmpty.INSTANCE)) {
                composer.startReplaceGroup(-184731507);

                Modifier weightedModifier = ColumnScopeInstance.INSTANCE.weight(modifier, 1.0f, true);

                Object emptyMarker = empty;

                boolean keysChanged = (composer.changed(onNoteClick) | composer.changedInstance(noteActions)) | composer.changed(stateHolder);

                Object callback = composer.rememberedValue();
                if (keysChanged || callback == emptyMarker) {
                    callback = new ProgressCallback(onNoteClick, noteActions, stateHolder, 1);
                    composer.updateRememberedValue(callback);
                }

                EmptyNoteListContent.show(weightedModifier, (Function0) callback, composer, 0);

                composer.endReplaceGroup();
            } else if (Intrinsics.areEqual(uiState, UiStateError.INSTANCE)) {
                composer.startReplaceGroup(-184295182);
                Modifier widthModifier = SizeKt.fillMaxWidth(modifier, 1.0f);

                // Filling the width and weighting the height lets the error box take the remaining
                // area, with the spinner centered inside it.
                Modifier boxModifier = ColumnScopeInstance.INSTANCE.weight(widthModifier, 1.0f, true);

                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);

                int boxKey = composer.getCompoundKeyHash();
                CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                Modifier materializedBox = ComposedModifierKt.materializeModifier(composer, boxModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);

                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setPolicy, boxPolicy);
                NodeUpdater.set(composer, setLocals, boxLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKey)) {
                    composer.updateRememberedValue(Integer.valueOf(boxKey));
                    composer.apply(Integer.valueOf(boxKey), setKeyHash);
                }

                NodeUpdater.set(composer, setModifier, materializedBox);
                ComposeJava.circularProgressIndicator(BoxScopeInstance.INSTANCE.align(modifier, Alignment.Companion.getCenter()), composer, 0);
                // The box node closes before its replace group does, keeping the nesting order.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // Any NoteUiState besides Loading, Empty, Error and Loaded ends in
                // UnreachableBranch.fail; a new state type needs its own branch above.
                if (!(uiState instanceof UiStateLoaded)) {
                    composer.startReplaceGroup(2072236369);
                    composer.endReplaceGroup();

                    UnreachableBranch.fail();
                    return null;
                }
                composer.startReplaceGroup(-183845806);
                Modifier listModifier = ColumnScopeInstance.INSTANCE.weight(SizeKt.fillMaxWidth(modifier, 1.0f), 1.0f, true);
                List items = ((UiStateLoaded) uiState).items;
                Function1 onSelect = this.$onSelect;
                // The select callback holds both onSelect and the delete-dialog state, so a change
                // in either rebuilds it.
                boolean selectKeysChanged = composer.changed(showDeleteDialog) | composer.changed(onSelect);

                Object selectCallback = composer.rememberedValue();
                if (selectKeysChanged || selectCallback == empty) {
                    selectCallback = new SelectCallback(onSelect, 10, showDeleteDialog);

                    composer.updateRememberedValue(selectCallback);

                }
                Function1 selectAction = (Function1) selectCallback;

                Function1 onNoteMove = this.$onNoteMove;
                // The move callback is keyed like the loading one, with onNoteMove in place of
                // onNoteClick.
                boolean moveKeysChanged = (composer.changed(onNoteMove) | composer.changedInstance(noteActions)) | composer.changed(stateHolder);
                Object moveCallback = composer.rememberedValue();

                if (moveKeysChanged || moveCallback == empty) {
                    moveCallback = new MoveCallback(onNoteMove, noteActions, stateHolder, 6);
                    composer.updateRememberedValue(moveCallback);
                }

                // The list gets the weighted full-width modifier, the loaded items and the two
                // remembered callbacks.
                NoteComposables.noteList(listModifier, items, selectAction, (Function1) moveCallback, composer, 0, 0);
                composer.endReplaceGroup();
            }

            // The ad shows only when hideAds is false and both remote config booleans are true; an
            // absent key reads false and hides it. For example, hideAds false, first key true and
            // second false gives no ad.
            if (this.$hideAds || !RemoteConfig.get().getBoolean("v1_ln", false) || !RemoteConfig.get().getBoolean("v1_luna", false)) {
                composer.startReplaceGroup(-191321580);
            } else {
                composer.startReplaceGroup(-182873522);
                // An 8 dp gap separates the list from the ad row.
                SpacerKt.Spacer(ComposeJava.height(modifier, 8.0f), composer, 0);

                Modifier adModifier = SizeKt.fillMaxWidth(modifier, 1.0f);

                // The view factory has no keys, so it is created once and kept.
                Object adFactory = composer.rememberedValue();
                if (adFactory == empty) {

                    adFactory = new ActionDispatcher(11);
                    composer.updateRememberedValue(adFactory);
                }
                // AndroidView builds the view from the remembered factory and sizes it to the full
                // column width.
                AndroidView_androidKt.AndroidView((Function1) adFactory, adModifier, null, composer, 54, 4);

            }
            // This closes whichever ad group was opened, and the endNode after it closes the
            // column, so the items that follow are children of the root box.
            composer.endReplaceGroup();
            composer.endNode();

            // The limit banner button is aligned bottom-centre in the root box, with 60 dp of
            // padding on one side.
            if (this.$showLimitBanner) {
                composer.startReplaceGroup(-372059921);

                Modifier fabModifier = ComposeJava.padding(BoxScopeInstance.INSTANCE.align(modifier, Alignment.Companion.getBottomCenter()), 0.0f, 0.0f, 0.0f, 60.0f);

                MeasurePolicy fabPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);

                int fabKey = composer.getCompoundKeyHash();
                CompositionLocalMap fabLocals = composer.getCurrentCompositionLocalMap();
                Modifier materializedFab = ComposedModifierKt.materializeModifier(composer, fabModifier);

                // Same node protocol as the root box: create on insert, otherwise reuse, then
                // apply policy, locals, key hash and modifier.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }

                NodeUpdater.set(composer, setPolicy, fabPolicy);
                NodeUpdater.set(composer, setLocals, fabLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), fabKey)) {

                    composer.updateRememberedValue(Integer.valueOf(fabKey));
                    composer.apply(Integer.valueOf(fabKey), setKeyHash);

                }
                NodeUpdater.set(composer, setModifier, materializedFab);

                Configuration configuration = composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
                Math.min((float) configuration.screenWidthDp, (float) configuration.screenHeightDp);

                Function1 onPromoDismiss = this.$onPromoDismiss;

                // The promo callback captures uiState and onPromoDismiss, so it is rebuilt when
                // either one changes.
                boolean promoKeysChanged = composer.changedInstance(uiState) | composer.changed(onPromoDismiss);
                Object promoCallback = composer.rememberedValue();
                if (promoKeysChanged || promoCallback == empty) {

                    promoCallback = new DragStartListener(uiState, 14, onPromoDismiss);
                    composer.updateRememberedValue(promoCallback);
                }

                // rememberComposableLambda keeps one lambda instance under its key and updates the
                // content it wraps instead of allocating a new one on each pass.
                ComposeJava.floatingActionButton((Function0) promoCallback, (Function2) ComposableLambdaKt.rememberComposableLambda(-1363174463, true, new LockButtonComposable(this.$bannerContent), composer, 54), composer, 48);
                // Closes the banner box; its group closes after the else branch joins.
                composer.endNode();

            } else {
                composer.startReplaceGroup(-381282018);
            }
            composer.endReplaceGroup();
            // The bottom action button needs three things at once: the sheet fully hidden, a
            // Loaded state and at least one item. For example, Loaded with an empty list shows
            // nothing.
            SheetValue sheetPosition = stateHolder.getBottomSheetState().getCurrentValue();

            SheetValue hiddenPosition = SheetValue.Hidden;
            MutableState showLimitDialog = this.$showLimitDialog;

            if (sheetPosition == hiddenPosition && (uiState instanceof UiStateLoaded) && !((Collection) ((UiStateLoaded) uiState).items).isEmpty()) {
                composer.startReplaceGroup(-369475079);

                Alignment actionAlignment = Alignment.Companion.getBottomCenter();
                // Bottom-centre and full width, with padding from the margin_extra_large dimension
                // resource.
                Modifier actionModifier = SizeKt.fillMaxWidth(ComposeJava.padding(BoxScopeInstance.INSTANCE.align(modifier, actionAlignment), 0.0f, 0.0f, PrimitiveResources_androidKt.dimensionResource(R.dimen.margin_extra_large, composer, 0), 0.0f), 1.0f);

                MeasurePolicy actionPolicy = BoxKt.maybeCachedBoxMeasurePolicy(actionAlignment, false);

                int actionKey = composer.getCompoundKeyHash();
                CompositionLocalMap actionLocals = composer.getCurrentCompositionLocalMap();

                Modifier materializedAction = ComposedModifierKt.materializeModifier(composer, actionModifier);

                // Two nodes nest here: a box for placement, then a column inside it holding the
                // button and a spacer.
                composer.startReusableNode();

                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setPolicy, actionPolicy);
                NodeUpdater.set(composer, setLocals, actionLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), actionKey)) {
                    composer.updateRememberedValue(Integer.valueOf(actionKey));
                    composer.apply(Integer.valueOf(actionKey), setKeyHash);
                }
                NodeUpdater.set(composer, setModifier, materializedAction);

                MeasurePolicy actionColumnPolicy = ColumnKt.columnMeasurePolicy(arrangement, columnAlignment, composer, 0);

                int actionColumnKey = composer.getCompoundKeyHash();

                CompositionLocalMap actionColumnLocals = composer.getCurrentCompositionLocalMap();

                Modifier actionColumnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                composer.startReusableNode();
                if (composer.getInserting()) {

                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }

                NodeUpdater.set(composer, setPolicy, actionColumnPolicy);

                NodeUpdater.set(composer, setLocals, actionColumnLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), actionColumnKey)) {

                    composer.updateRememberedValue(Integer.valueOf(actionColumnKey));
                    composer.apply(Integer.valueOf(actionColumnKey), setKeyHash);

                }
                NodeUpdater.set(composer, setModifier, actionColumnModifier);

                // Six keys, matching the six values the banner callback is built from.
                boolean bannerKeysChanged = ((((composer.changedInstance(uiState) | composer.changed(this.$hideAds)) | composer.changed(showLimitDialog)) | composer.changed(onNoteClick)) | composer.changedInstance(noteActions)) | composer.changed(stateHolder);

                Object bannerCallback = composer.rememberedValue();

                if (bannerKeysChanged || bannerCallback == empty) {

                    BannerCallback newBannerCallback = new BannerCallback(uiState, this.$hideAds, onNoteClick, noteActions, showLimitDialog, stateHolder);
                    composer.updateRememberedValue(newBannerCallback);

                    bannerCallback = newBannerCallback;

                }

                // The button's content is a shared static lambda, so nothing about it is
                // remembered here.
                ComposeJava.floatingActionButton((Function0) bannerCallback, NoteListLambdas.actionContent, composer, 0);

                // Adds 60 dp below the button inside its column.
                SpacerKt.Spacer(ComposeJava.height(modifier, 60.0f), composer, 0);
                // The two endNode calls close the inner column, then the action box.
                composer.endNode();
                composer.endNode();

            } else {
                composer.startReplaceGroup(-381282018);
            }
            composer.endReplaceGroup();

            // The saved flag is read on each composition; its first value comes from the
            // remembered supplier.
            if ((Boolean) showDeleteDialog.getValue()) {
                composer.startReplaceGroup(-367767475);

                // The dismiss and delete callbacks both hold showDeleteDialog; the delete callback
                // also holds onDismiss, so only it rebuilds when that handler changes.
                boolean dismissKeyChanged = composer.changed(showDeleteDialog);

                Object dismissCallback = composer.rememberedValue();
                if (dismissKeyChanged || dismissCallback == empty) {
                    dismissCallback = new ToggleCallback(showDeleteDialog, 18);

                    composer.updateRememberedValue(dismissCallback);
                }

                Function0 dismissAction = (Function0) dismissCallback;

                boolean dialogKeyChanged = composer.changed(showDeleteDialog);

                Function0 onDismiss = this.$onDismiss;

                boolean deleteKeysChanged = dialogKeyChanged | composer.changed(onDismiss);

                Object deleteCallback = composer.rememberedValue();
                if (deleteKeysChanged || deleteCallback == empty) {

                    deleteCallback = new DeleteCallback(onDismiss, showDeleteDialog, 1);

                    composer.updateRememberedValue(deleteCallback);

                }

                // Passes the platform cancel string, the delete label, title, message and warning
                // icon, with null where the limit dialog passes its tint.
                NoteComposables.showDialog(null, dismissAction, (Function0) deleteCallback, StringResources_androidKt.stringResource(android.R.string.cancel, composer, 0), StringResources_androidKt.stringResource(R.string.lec_nv_button_delete, composer, 0), StringResources_androidKt.stringResource(R.string.lec_title_delete_confirm, composer, 0), StringResources_androidKt.stringResource(R.string.lec_msg_delete_note, composer, 0), PainterResources_androidKt.painterResource(R.drawable.ic_warning_error_48, composer, 0), null, false, composer, 0, 769);

            } else {
                composer.startReplaceGroup(-381282018);
            }
            composer.endReplaceGroup();

            // The caller's flag drives the limit dialog; both of its callbacks hold this same
            // state.
            if ((Boolean) showLimitDialog.getValue()) {
                composer.startReplaceGroup(-366968977);

                // The Activity is found from the local context and keys the limit callback, which
                // is rebuilt if a different Activity instance arrives.
                Activity activity = ContextUtils.getActivity(composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));

                String learnMoreText = StringResources_androidKt.stringResource(R.string.lec_nv_button_learn_more, composer, 0);
                String notNowText = StringResources_androidKt.stringResource(R.string.lec_nv_button_not_now, composer, 0);
                String limitTitle = StringResources_androidKt.stringResource(R.string.lec_title_limit_reached, composer, 0);
                String limitMessage = StringResources_androidKt.stringResource(R.string.lec_msg_limit_reached, composer, 0);
                Painter premiumIcon = PainterResources_androidKt.painterResource(R.drawable.ic_premium_filled, composer, 0);
                long iconTint = NoteComposables.PREMIUM_TINT;

                boolean dismissKeyChanged = composer.changed(showLimitDialog);
                Object dismissCallback = composer.rememberedValue();

                // Dismiss has this state as its one key, so it rebuilds only when the state object
                // changes.
                if (dismissKeyChanged || dismissCallback == empty) {

                    dismissCallback = new ToggleCallback(showLimitDialog, 17);

                    composer.updateRememberedValue(dismissCallback);
                }
                Function0 dismissAction = (Function0) dismissCallback;
                boolean dialogKeyChanged = composer.changed(showLimitDialog);

                boolean limitKeysChanged = dialogKeyChanged | composer.changedInstance(activity);

                Object limitCallback = composer.rememberedValue();

                if (limitKeysChanged || limitCallback == empty) {
                    limitCallback = new LimitCallback(activity, showLimitDialog, 1);

                    composer.updateRememberedValue(limitCallback);
                }
                // Same dialog as for deletion, but with not-now and learn-more labels, the premium
                // icon and the PREMIUM_TINT colour.
                NoteComposables.showDialog(null, dismissAction, (Function0) limitCallback, notNowText, learnMoreText, limitTitle, limitMessage, premiumIcon, iconTint, false, composer, 100663296, 513);

            } else {

                composer.startReplaceGroup(-381282018);
            }

            composer.endReplaceGroup();
            // Closes the root box opened at the start of the method.
            composer.endNode();

        } else {
            // Skipping leaves the previously emitted layout as it is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
