package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.obvania.buttonmasterpaid.R;

import java.util.Collection;
import java.util.List;

/**
 * Content lambda of the note list screen; every field is a captured value that it reads on each
 * call.
 */
public final class NoteListScreenContent implements TwoArgFunction {
    public final boolean $showLimitBanner;
    public final SourceHolder $stateHolder;
    public final UiState $uiState;
    public final CompletionAction $onDismiss;
    public final g84 $showLimitDialog;
    public final boolean $showProgress;
    public final CompletionAction $progressOverlay;
    public final CompletionAction $onNoteClick;
    public final ConfigProvider2 $noteActions;
    public final ActionArgs $onSelect;
    public final ActionArgs $onNoteMove;
    public final boolean $hideAds;
    public final ActionArgs $onPromoDismiss;
    public final UiModifier $bannerContent;

    /**
     * Captured values are stored as given; none is checked for null.
     */
    public NoteListScreenContent(boolean showLimitBanner, SourceHolder stateHolder, UiState uiState, CompletionAction onDismiss, g84 showLimitDialog, boolean showProgress, CompletionAction progressOverlay, CompletionAction onNoteClick, ConfigProvider2 noteActions, ActionArgs onSelect, ActionArgs onNoteMove, boolean hideAds, ActionArgs onPromoDismiss, UiModifier bannerContent) {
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

        u51 composer = (u51) obj;
        int intValue = ((Integer) obj2).intValue();
        // The low two bits of intValue drive this test; when it fails, nothing is built and only
        // composer.S runs.
        if (composer.P(intValue & 1, (intValue & 3) != 2)) {
            BoxAlignment boxAlignment = Alignments.boxAlignment;
            LayoutPolicy rootPolicy = BoxPolicies.boxPolicy(boxAlignment, false);

            // The key is read before the node starts, then compared with the slot value so the key
            // hash is written only when it differs or composer.O is set.
            int rootKey = composer.P;
            Scope rootLocals = composer.m();
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier rootModifier = ModifierMaterializer.materialize(composer, modifier);
            NodeFactory nodeFactory = NodeOps.factory;
            // Every b0 here is closed by a later p(true) and every X by a p(false); a new branch
            // must keep both counts matched, including in else arms.
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            NodeSetter setPolicy = NodeOps.setPolicy;
            NodeUpdater.set(composer, setPolicy, rootPolicy);

            NodeSetter setLocals = NodeOps.setLocals;
            NodeUpdater.set(composer, setLocals, rootLocals);

            NodeSetter setKeyHash = NodeOps.setKeyHash;
            if (composer.O || !ObjectChecks.areEqual(composer.M(), rootKey)) {
                CameraStateUtils.updateSlot(rootKey, composer, rootKey, setKeyHash);
            }

            NodeSetter setModifier = NodeOps.setModifier;
            NodeUpdater.set(composer, setModifier, rootModifier);
            // No inputs, so the remembered dialog flag is never reset by a change of captured
            // values.
            Object[] saveableInputs = new Object[0];

            Object rememberedFlag = composer.M();
            ButtonIconFactory empty = ComposerSentinels.EMPTY;
            // The initializer is created once, while the slot still holds the EMPTY sentinel, then
            // reused.
            if (rememberedFlag == empty) {

                rememberedFlag = new IndexedValueSupplier(3);
                composer.i0(rememberedFlag);
            }

            // Drives the delete confirmation dialog further down; the selection callback receives
            // it.
            g84 showDeleteDialog = (g84) SaveableState.remember(saveableInputs, null, (CompletionAction) rememberedFlag, composer, 0, 6);
            FillElement fillElement = androidx.compose.foundation.layout.b.c;

            HorizontalAlignment columnAlignment = Alignments.columnAlignment;

            VerticalArrangement arrangement = VisibilityReducer.defaultArrangement;

            ColumnLayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(arrangement, columnAlignment, composer, 0);

            int columnKey = composer.P;
            Scope columnLocals = composer.m();
            UiModifier columnModifier = ModifierMaterializer.materialize(composer, fillElement);

            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }

            NodeUpdater.set(composer, setPolicy, columnPolicy);

            NodeUpdater.set(composer, setLocals, columnLocals);
            if (composer.O || !ObjectChecks.areEqual(composer.M(), columnKey)) {

                CameraStateUtils.updateSlot(columnKey, composer, columnKey, setKeyHash);

            }

            NodeUpdater.set(composer, setModifier, columnModifier);
            // The progress overlay is drawn first in the column, before the state-specific
            // content.
            if (this.$showProgress) {
                composer.X(-185343385);
                NoteComposables.overlay(null, this.$progressOverlay, composer, 0, 1);

            } else {
                composer.X(-191321580);
            }

            composer.p(false);
            UiStateLoading loading = UiStateLoading.INSTANCE;

            UiState uiState = this.$uiState;
            boolean isLoading = ObjectChecks.areEqual(uiState, loading);

            SourceHolder stateHolder = this.$stateHolder;

            CompletionAction onNoteClick = this.$onNoteClick;

            ConfigProvider2 noteActions = this.$noteActions;
            // Loading and Empty build the same view and differ only in the last ProgressCallback
            // argument, 0 or 1.
            if (isLoading) {

                composer.X(-185170963);

                UiModifier weightedModifier = IntentFactory.fillFraction(modifier, 1.0f);

                Object emptyMarker = empty;

                // A new callback is built only when one of these checks returns true or the slot
                // still holds EMPTY; otherwise the stored one is reused.
                boolean keysChanged = (composer.g(onNoteClick) | composer.i(noteActions)) | composer.g(stateHolder);

                Object callback = composer.M();
                if (keysChanged || callback == emptyMarker) {
                    callback = new ProgressCallback(onNoteClick, noteActions, stateHolder, 0);

                    composer.i0(callback);
                }

                ActionDispatcher2.show(weightedModifier, (CompletionAction) callback, composer, 0);
                composer.p(false);

            } else if (ObjectChecks.areEqual(uiState, UiStateEmpty.INSTANCE)) {
                composer.X(-184731507);

                UiModifier weightedModifier = IntentFactory.fillFraction(modifier, 1.0f);

                Object emptyMarker = empty;

                boolean keysChanged = (composer.g(onNoteClick) | composer.i(noteActions)) | composer.g(stateHolder);

                Object callback = composer.M();
                if (keysChanged || callback == emptyMarker) {
                    callback = new ProgressCallback(onNoteClick, noteActions, stateHolder, 1);
                    composer.i0(callback);
                }

                ActionDispatcher2.show(weightedModifier, (CompletionAction) callback, composer, 0);

                composer.p(false);
            } else if (ObjectChecks.areEqual(uiState, UiStateError.INSTANCE)) {
                // The Error state draws a full-size box holding ProgressIndicators.indicator at
                // progressAlignment.
                composer.X(-184295182);
                UiModifier widthModifier = androidx.compose.foundation.layout.b.c(modifier, 1.0f);

                UiModifier boxModifier = IntentFactory.fillFraction(widthModifier, 1.0f);

                LayoutPolicy boxPolicy = BoxPolicies.boxPolicy(boxAlignment, false);

                int boxKey = composer.P;
                Scope boxLocals = composer.m();
                UiModifier materializedBox = ModifierMaterializer.materialize(composer, boxModifier);
                composer.b0();
                if (composer.O) {
                    composer.l(nodeFactory);

                } else {
                    composer.l0();
                }
                NodeUpdater.set(composer, setPolicy, boxPolicy);
                NodeUpdater.set(composer, setLocals, boxLocals);
                if (composer.O || !ObjectChecks.areEqual(composer.M(), boxKey)) {
                    CameraStateUtils.updateSlot(boxKey, composer, boxKey, setKeyHash);
                }

                NodeUpdater.set(composer, setModifier, materializedBox);
                ProgressIndicators.indicator(androidx.compose.foundation.layout.a.d(modifier, Alignments.progressAlignment), 0.0f, 0, 0, composer, 0, 14);
                composer.p(true);
                composer.p(false);
            } else {
                // Any UiState besides Loading, Empty, Error and Loaded ends in
                // UnreachableBranch.fail; a new state type needs its own branch above.
                if (!(uiState instanceof UiStateLoaded)) {
                    composer.X(2072236369);
                    composer.p(false);

                    UnreachableBranch.fail();
                    return null;
                }
                composer.X(-183845806);
                UiModifier listModifier = IntentFactory.fillFraction(androidx.compose.foundation.layout.b.c(modifier, 1.0f), 1.0f);
                List items = ((UiStateLoaded) uiState).items;
                ActionArgs onSelect = this.$onSelect;
                // Rebuilt when the dialog flag or onSelect changes, so the stored callback never
                // holds an old one.
                boolean selectKeysChanged = composer.g(showDeleteDialog) | composer.g(onSelect);

                Object selectCallback = composer.M();
                if (selectKeysChanged || selectCallback == empty) {
                    selectCallback = new StartCallback(onSelect, 10, showDeleteDialog);

                    composer.i0(selectCallback);

                }
                ActionArgs selectAction = (ActionArgs) selectCallback;

                ActionArgs onNoteMove = this.$onNoteMove;
                // Keyed on the same values the MoveCallback constructor takes.
                boolean moveKeysChanged = (composer.g(onNoteMove) | composer.i(noteActions)) | composer.g(stateHolder);
                Object moveCallback = composer.M();

                if (moveKeysChanged || moveCallback == empty) {
                    moveCallback = new MoveCallback(onNoteMove, noteActions, stateHolder, 6);
                    composer.i0(moveCallback);
                }

                NoteComposables.noteList(listModifier, items, selectAction, (ActionArgs) moveCallback, composer, 0, 0);
                composer.p(false);
            }

            // The ad block needs hideAds false and both remote booleans true; both default to
            // false, so unset keys hide it.
            if (this.$hideAds || !RemoteConfig.get().getBoolean("v1_ln", false) || !RemoteConfig.get().getBoolean("v1_luna", false)) {
                composer.X(-191321580);
            } else {
                composer.X(-182873522);
                CoroutineUtils2.space(composer, androidx.compose.foundation.layout.b.e(modifier, 8.0f));

                UiModifier adModifier = androidx.compose.foundation.layout.b.c(modifier, 1.0f);

                // No key checks, so the ad factory is created once and kept for the life of this
                // slot.
                Object adFactory = composer.M();
                if (adFactory == empty) {

                    adFactory = new ActionDispatcher(11);
                    composer.i0(adFactory);
                }
                androidx.compose.ui.viewinterop.a.b((ActionArgs) adFactory, adModifier, null, composer, 54);

            }
            composer.p(false);
            // Closes the column opened for the state content.
            composer.p(true);

            // The limit banner button sits in its own box at fabAlignment, outside the column.
            if (this.$showLimitBanner) {
                composer.X(-372059921);

                UiModifier fabModifier = androidx.compose.foundation.layout.a.p(androidx.compose.foundation.layout.a.d(modifier, Alignments.fabAlignment), 0.0f, 0.0f, 0.0f, 60.0f, 7);

                LayoutPolicy fabPolicy = BoxPolicies.boxPolicy(boxAlignment, false);

                int fabKey = composer.P;
                Scope fabLocals = composer.m();
                UiModifier materializedFab = ModifierMaterializer.materialize(composer, fabModifier);

                composer.b0();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.l0();
                }

                NodeUpdater.set(composer, setPolicy, fabPolicy);
                NodeUpdater.set(composer, setLocals, fabLocals);
                if (composer.O || !ObjectChecks.areEqual(composer.M(), fabKey)) {

                    CameraStateUtils.updateSlot(fabKey, composer, fabKey, setKeyHash);

                }
                NodeUpdater.set(composer, setModifier, materializedFab);

                Configuration configuration = (Configuration) composer.k(AndroidCompositionLocals_androidKt.a);
                Math.min((float) configuration.screenWidthDp, (float) configuration.screenHeightDp);

                ActionArgs onPromoDismiss = this.$onPromoDismiss;

                // Rebuilt when uiState or onPromoDismiss changes, so the callback always holds the
                // current state.
                boolean promoKeysChanged = composer.i(uiState) | composer.g(onPromoDismiss);
                Object promoCallback = composer.M();
                if (promoKeysChanged || promoCallback == empty) {

                    promoCallback = new DragStartListener(uiState, 14, onPromoDismiss);
                    composer.i0(promoCallback);
                }

                ActionButtons.button((CompletionAction) promoCallback, null, null, 0L, 0L, null, LambdaFactory.composable(-1363174463, new LockButtonComposable(this.$bannerContent), composer), composer, 12582912, 126);
                composer.p(true);

            } else {
                composer.X(-381282018);
            }
            composer.p(false);
            SheetPosition sheetPosition = stateHolder.sheet.currentValue();

            SheetPosition hiddenPosition = SheetPosition.Hidden;
            g84 showLimitDialog = this.$showLimitDialog;

            // The action button shows only when the sheet is Hidden and a Loaded state has at
            // least one item; Loading, Empty and Error never show it.
            if (sheetPosition == hiddenPosition && (uiState instanceof UiStateLoaded) && !((Collection) ((UiStateLoaded) uiState).items).isEmpty()) {
                composer.X(-369475079);

                BoxAlignment actionAlignment = Alignments.actionAlignment;
                UiModifier actionModifier = androidx.compose.foundation.layout.b.c(androidx.compose.foundation.layout.a.p(androidx.compose.foundation.layout.a.d(modifier, actionAlignment), 0.0f, 0.0f, Dimensions.dimen(R.dimen.margin_extra_large, composer), 0.0f, 11), 1.0f);

                LayoutPolicy actionPolicy = BoxPolicies.boxPolicy(actionAlignment, false);

                int actionKey = composer.P;
                Scope actionLocals = composer.m();

                UiModifier materializedAction = ModifierMaterializer.materialize(composer, actionModifier);

                composer.b0();

                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.l0();
                }
                NodeUpdater.set(composer, setPolicy, actionPolicy);
                NodeUpdater.set(composer, setLocals, actionLocals);
                if (composer.O || !ObjectChecks.areEqual(composer.M(), actionKey)) {
                    CameraStateUtils.updateSlot(actionKey, composer, actionKey, setKeyHash);
                }
                NodeUpdater.set(composer, setModifier, materializedAction);

                ColumnLayoutPolicy actionColumnPolicy = ColumnPolicies.columnPolicy(arrangement, columnAlignment, composer, 0);

                int actionColumnKey = composer.P;

                Scope actionColumnLocals = composer.m();

                UiModifier actionColumnModifier = ModifierMaterializer.materialize(composer, modifier);
                composer.b0();
                if (composer.O) {

                    composer.l(nodeFactory);
                } else {
                    composer.l0();
                }

                NodeUpdater.set(composer, setPolicy, actionColumnPolicy);

                NodeUpdater.set(composer, setLocals, actionColumnLocals);
                if (composer.O || !ObjectChecks.areEqual(composer.M(), actionColumnKey)) {

                    CameraStateUtils.updateSlot(actionColumnKey, composer, actionColumnKey, setKeyHash);

                }
                NodeUpdater.set(composer, setModifier, actionColumnModifier);

                // Keyed on all six values passed to BannerCallback, so changing any of them builds
                // a new one.
                boolean bannerKeysChanged = ((((composer.i(uiState) | composer.h(this.$hideAds)) | composer.g(showLimitDialog)) | composer.g(onNoteClick)) | composer.i(noteActions)) | composer.g(stateHolder);

                Object bannerCallback = composer.M();

                if (bannerKeysChanged || bannerCallback == empty) {

                    BannerCallback newBannerCallback = new BannerCallback(uiState, this.$hideAds, onNoteClick, noteActions, showLimitDialog, stateHolder);
                    composer.i0(newBannerCallback);

                    bannerCallback = newBannerCallback;

                }

                ActionButtons.button((CompletionAction) bannerCallback, null, null, 0L, 0L, null, NoteListLambdas.actionContent, composer, 12582912, 126);

                CoroutineUtils2.space(composer, androidx.compose.foundation.layout.b.e(modifier, 60.0f));
                // The two p(true) calls close the inner column, then the action box.
                composer.p(true);
                composer.p(true);

            } else {
                composer.X(-381282018);
            }
            composer.p(false);

            // Shown while the remembered flag is true; dismiss uses ToggleCallback and confirm
            // runs DeleteCallback with onDismiss.
            if ((Boolean) showDeleteDialog.getValue()) {
                composer.X(-367767475);

                boolean dismissKeyChanged = composer.g(showDeleteDialog);

                Object dismissCallback = composer.M();
                if (dismissKeyChanged || dismissCallback == empty) {
                    dismissCallback = new ToggleCallback(showDeleteDialog, 18);

                    composer.i0(dismissCallback);
                }

                CompletionAction dismissAction = (CompletionAction) dismissCallback;

                boolean dialogKeyChanged = composer.g(showDeleteDialog);

                CompletionAction onDismiss = this.$onDismiss;

                boolean deleteKeysChanged = dialogKeyChanged | composer.g(onDismiss);

                Object deleteCallback = composer.M();
                if (deleteKeysChanged || deleteCallback == empty) {

                    deleteCallback = new DeleteCallback(onDismiss, showDeleteDialog, 1);

                    composer.i0(deleteCallback);

                }

                // Labels go in the order dismiss, confirm, title, message, matching the limit
                // dialog.
                MathUtils.showDialog(null, dismissAction, (CompletionAction) deleteCallback, Strings.resolve(android.R.string.cancel, composer), Strings.resolve(R.string.lec_nv_button_delete, composer), Strings.resolve(R.string.lec_title_delete_confirm, composer), Strings.resolve(R.string.lec_msg_delete_note, composer), Painters.load(R.drawable.ic_warning_error_48, composer), null, false, composer, 0, 769);

            } else {
                composer.X(-381282018);
            }
            composer.p(false);

            if ((Boolean) showLimitDialog.getValue()) {
                composer.X(-366968977);

                // The Activity comes from the local Context; LimitCallback is rebuilt when it
                // changes.
                Activity activity = ContextUtils.getActivity((Context) composer.k(AndroidCompositionLocals_androidKt.b));

                String learnMoreText = Strings.resolve(R.string.lec_nv_button_learn_more, composer);
                String notNowText = Strings.resolve(R.string.lec_nv_button_not_now, composer);
                String limitTitle = Strings.resolve(R.string.lec_title_limit_reached, composer);
                String limitMessage = Strings.resolve(R.string.lec_msg_limit_reached, composer);
                SharedHelperHolder premiumIcon = Painters.load(R.drawable.ic_premium_filled, composer);
                long iconTint = ColorConstants.iconTint;

                boolean dismissKeyChanged = composer.g(showLimitDialog);
                Object dismissCallback = composer.M();

                if (dismissKeyChanged || dismissCallback == empty) {

                    dismissCallback = new ToggleCallback(showLimitDialog, 17);

                    composer.i0(dismissCallback);
                }
                CompletionAction dismissAction = (CompletionAction) dismissCallback;
                boolean dialogKeyChanged = composer.g(showLimitDialog);

                boolean limitKeysChanged = dialogKeyChanged | composer.i(activity);

                Object limitCallback = composer.M();

                if (limitKeysChanged || limitCallback == empty) {
                    limitCallback = new LimitCallback(activity, showLimitDialog, 1);

                    composer.i0(limitCallback);
                }
                // Unlike the delete dialog, this one passes a tint colour for its icon.
                MathUtils.showDialog(null, dismissAction, (CompletionAction) limitCallback, notNowText, learnMoreText, limitTitle, limitMessage, premiumIcon, new ColorConstants(iconTint), false, composer, 100663296, 513);

            } else {

                composer.X(-381282018);
            }

            composer.p(false);
            // Closes the root box opened at the start of the body.
            composer.p(true);

        } else {
            composer.S();
        }
        return Unit.INSTANCE;
    }
}
