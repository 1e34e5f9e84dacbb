/*
 * Selection logic for a text field. It holds the field's value and selection in snapshot state,
 * turns pointer positions into new selections, and drives handle visibility, handle mode, haptics
 * and the text action mode. updateSelectionState is the core: it builds a request from the current
 * selection and a pointer position, runs a SelectionTransform on it and reports any change through
 * onValueChange. Layout-dependent steps need layoutResultHolder and its mapper; without them they
 * return an empty range or a NaN position, or do nothing. Coroutine work starts undispatched, and
 * only once a scope is set.
 */
package unnamed;

import android.view.ActionMode;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class TextFieldSelectionState {
    /**
     * Every launch method does nothing while this is null.
     */
    public CoroutineScope scope;
    public final BoundedEntryChain state;
    public CompletionAction handle;
    public Integer pendingOffset;
    /**
     * toOffset maps the value's offsets into the layout's offsets when a request is built, and
     * toPx maps results back.
     */
    public OffsetConverter density;
    /**
     * New values are pushed out through this callback and are not written into textFieldValueState
     * here.
     */
    public ActionArgs onValueChange;
    /**
     * Source of the layout mapper and of the observable flags this class writes. Most methods
     * return defaults or do nothing while it is null.
     */
    public TextFieldStateHolder layoutResultHolder;
    public final MutableState textFieldValueState;
    public TextToolbarState textActionModeState;
    public HapticController hapticFeedback;
    /**
     * The request from the last applied drag step, which the next step is compared with to skip
     * repeated work.
     */
    public SelectionRequest lastSelectionRequest;
    public DragPositionSource dragPosition;
    /**
     * The start and end handle flags both start as true.
     */
    public final MutableState startHandleVisibleState;
    public final MutableState endHandleVisibleState;
    public CursorAnimator cursorAnimator;
    public long lastUpdateTime;
    public MagnifierHolder magnifier;
    public long lastTransformTime;
    public final MutableState dragStartHandle;
    public final MutableState dragBeginPosition;
    /**
     * The offset under the pointer at the last applied step. -1 means none, and the next request
     * then gets -1 as its previous index.
     */
    public int lastCursorIndex;
    /**
     * A snapshot of the value, taken by startSelection.
     */
    public EditValue previousValue;
    /**
     * Both callbacks are built here with this instance, so they act on this state.
     */
    public final TextSelectionHandler handleCallback;
    public final SharedCallbacks toolbarCallback;

    /**
     * Installs shared defaults that callers replace later. The value and the previous value start
     * as default EditValues with packed selection 0.
     */
    public TextFieldSelectionState(BoundedEntryChain state) {
        this.state = state;
        this.density = DefaultDensity.INSTANCE;
        this.onValueChange = NoOpActions.NO_OP;
        this.textFieldValueState = SnapshotStateKt.mutableStateOf(new EditValue(7, null, 0L), SnapshotStateKt.structuralEqualityPolicy());
        this.dragPosition = DataStores.EMPTY;
        Boolean initiallyVisible = Boolean.TRUE;
        this.startHandleVisibleState = SnapshotStateKt.mutableStateOf(initiallyVisible, SnapshotStateKt.structuralEqualityPolicy());
        this.endHandleVisibleState = SnapshotStateKt.mutableStateOf(initiallyVisible, SnapshotStateKt.structuralEqualityPolicy());
        this.lastUpdateTime = 0L;
        this.lastTransformTime = 0L;
        this.dragStartHandle = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.dragBeginPosition = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.lastCursorIndex = -1;
        this.previousValue = new EditValue(7, null, 0L);
        this.handleCallback = new TextSelectionHandler(this, 1);
        this.toolbarCallback = new SharedCallbacks(27, this);
    }

    /**
     * Computes the selection for a pointer at position and returns it packed, with start in the
     * upper 32 bits and end in the lower. isStartOfSelection starts a new selection at the
     * pointer; otherwise the handle named by isStartHandle moves and the other end stays. Returns
     * the value's own selection when nothing changes, and Zero when there is no layout.
     */
    public static final long updateSelectionState(TextFieldSelectionState selectionState, EditValue value, long position, boolean isStartOfSelection, boolean isStartHandle, SelectionTransform transform, boolean isDragging) {
        TextFieldStateHolder holder = selectionState.layoutResultHolder;
        if (holder != null) {
            FloatRangeMapper mapper = holder.getMapper();
            if (mapper != null) {
                OffsetConverter density = selectionState.density;
                long selection = value.selection;
                StyledText text = value.text;
                // Both ends are mapped through toOffset so they can be compared with the mapper's
                // offsets.
                long transformedSelection = KeyConstants.pack(density.toOffset((int) (selection >> 32)), selectionState.density.toOffset((int) (selection & 0xffffffffL)));
                int index = mapper.indexOf(false, position);
                int start;
                // When the end handle is dragged the start stays put. For example, with offsets
                // mapped unchanged, selection (2, 8) and the pointer over offset 11 give (2, 11),
                // while the start handle there gives (11, 8). A new selection sets both ends to
                // the pointer offset and so begins collapsed.
                if (!isStartHandle && !isStartOfSelection) {
                    start = (int) (transformedSelection >> 32);
                } else {
                    start = index;
                }

                int end;
                if (isStartHandle && !isStartOfSelection) {
                    end = (int) (transformedSelection & 0xffffffffL);
                } else {
                    end = index;
                }

                SelectionRequest previousRequest = selectionState.lastSelectionRequest;
                int previousIndex = -1;
                // A previous index is passed only when continuing a selection that already has a
                // request; otherwise -1 is passed.
                if (!isStartOfSelection && previousRequest != null) {
                    int lastIndex = selectionState.lastCursorIndex;
                    if (lastIndex != -1) {
                        previousIndex = lastIndex;
                    }
                }

                AxisTransform axes = mapper.axes;
                SelectionRange previousRange;
                // A new selection has no previous range. A continued one describes the current
                // selection, with the run direction at each end.
                if (isStartOfSelection) {
                    previousRange = null;
                } else {
                    int startOffset = (int) (transformedSelection >> 32);
                    RunDirection startDirection = OffsetUtils.directionAt(axes, startOffset);
                    SelectionAnchor startAnchor = new SelectionAnchor(startDirection, startOffset, 1L);
                    int endOffset = (int) (transformedSelection & 0xffffffffL);
                    RunDirection endDirection = OffsetUtils.directionAt(axes, endOffset);
                    SelectionAnchor endAnchor = new SelectionAnchor(endDirection, endOffset, 1L);
                    boolean reversed = TextRangeUtils.isReversed(transformedSelection);
                    previousRange = new SelectionRange(startAnchor, endAnchor, reversed);
                }

                SelectionArgs args = new SelectionArgs(start, end, previousIndex, axes);
                SelectionRequest request = new SelectionRequest(7, previousRange, args, isStartHandle);
                // If the same handle moves and start and end match the last request, the current
                // selection is returned at once. The transform, haptics and state updates are
                // skipped, and lastSelectionRequest is kept.
                if (previousRange != null && previousRequest != null && isStartHandle == previousRequest.isStartHandle) {
                    SelectionArgs previousArgs = (SelectionArgs) previousRequest.args;
                    if (start == previousArgs.startOffset && end == previousArgs.endOffset) {
                        return selection;
                    }
                }

                // Recorded before the transform runs, so the next step compares against this
                // request.
                selectionState.lastSelectionRequest = request;
                selectionState.lastCursorIndex = index;
                // The transform may adjust the raw range, and its ends are mapped back with toPx
                // before comparison.
                SelectionRange newRange = transform.apply(request);
                long newSelection = KeyConstants.pack(selectionState.density.toPx(newRange.start.offset), selectionState.density.toPx(newRange.end.offset));
                if (!TextRangeUtils.isEqual(newSelection, selection)) {
                    // swapped is true when the new range is the old one with its ends exchanged,
                    // as when (2, 8) becomes (8, 2) because the handles crossed.
                    boolean swapped = TextRangeUtils.isReversed(newSelection) != TextRangeUtils.isReversed(selection)
                            && TextRangeUtils.isEqual(KeyConstants.pack((int) (newSelection & 0xffffffffL), (int) (newSelection >> 32)), selection);
                    boolean bothCollapsed = TextRangeUtils.isCollapsed(newSelection) && TextRangeUtils.isCollapsed(selection);

                    // Haptic feedback fires only for a drag over non-empty text that really
                    // changes the range. It does not fire for a handle swap or for a collapsed
                    // cursor that moves.
                    if (isDragging && text.text.length() > 0 && !swapped && !bothCollapsed) {
                        HapticController haptics = selectionState.hapticFeedback;
                        if (haptics != null) {
                            haptics.performHaptic(9);
                        }
                    }

                    EditValue newValue = createSelectionValue(text, newSelection);
                    selectionState.onValueChange.invoke(newValue);
                    // Outside a drag, the handles show exactly when the new selection is not
                    // collapsed. During a drag they are left as they are.
                    if (!isDragging) {
                        selectionState.setHandlesVisible(!TextRangeUtils.isCollapsed(newSelection));
                    }

                    // collapsedState is set to the dragging flag.
                    TextFieldStateHolder collapsedHolder = selectionState.layoutResultHolder;
                    if (collapsedHolder != null) {
                        ((ObservableStateImpl) collapsedHolder.collapsedState).setValue(isDragging);
                    }

                    // Each handle shows only when the selection is not collapsed and that handle's
                    // position is in bounds.
                    TextFieldStateHolder startHolder = selectionState.layoutResultHolder;
                    if (startHolder != null) {
                        boolean startVisible = !TextRangeUtils.isCollapsed(newSelection) && SelectionUtils.isPositionInBounds(selectionState, true);
                        ((ObservableStateImpl) startHolder.startHandleVisible).setValue(startVisible);
                    }

                    TextFieldStateHolder endHolder = selectionState.layoutResultHolder;
                    if (endHolder != null) {
                        boolean endVisible = !TextRangeUtils.isCollapsed(newSelection) && SelectionUtils.isPositionInBounds(selectionState, false);
                        ((ObservableStateImpl) endHolder.endHandleVisible).setValue(endVisible);
                    }

                    TextFieldStateHolder toolbarHolder = selectionState.layoutResultHolder;
                    if (toolbarHolder == null) {
                        return newSelection;
                    }
                    // The toolbar flag is set for a collapsed selection whose start position is in
                    // bounds.
                    boolean toolbarVisible = TextRangeUtils.isCollapsed(newSelection) && SelectionUtils.isPositionInBounds(selectionState, true);
                    ((ObservableStateImpl) toolbarHolder.toolbarVisible).setValue(toolbarVisible);
                    return newSelection;
                }

                // The transform gave back the same range, so no value is sent.
                return selection;
            }
        }

        return TextRangeUtils.Zero;
    }

    /**
     * A new value with the given text and selection and no composition.
     */
    public static EditValue createSelectionValue(StyledText text, long selection) {
        return new EditValue(text, selection, null);
    }

    /**
     * Undispatched start runs the job at once in the calling thread until its first suspension.
     * Returns that job, or null when there is no scope.
     */
    public final ErrorSubscriber setSelectionJob(boolean flag) {
        CoroutineScope scope = this.scope;
        if (scope != null) {
            ServiceLaunchCoroutine block = new ServiceLaunchCoroutine(this, flag, null);
            return CoroutineLauncher.launch(scope, null, LaunchStart.UNDISPATCHED, block, 1);
        } else {
            return null;
        }
    }

    /**
     * The cursor animation is cancelled only when a holder exists and is not attached. The current
     * value is then saved as previousValue before the handles and the Selection mode are set.
     */
    public final void startSelection(boolean showHandles) {
        TextFieldStateHolder holder = this.layoutResultHolder;
        boolean skipCancel = false;
        if (holder == null) {
            skipCancel = true;
        }

        if (!skipCancel) {
            skipCancel = holder.isAttached();
        }

        if (!skipCancel) {
            CursorAnimator animator = this.cursorAnimator;
            if (animator != null) {
                CursorAnimator.cancel(animator);
            }
        }

        this.previousValue = this.getValueState();
        this.setHandlesVisible(showHandles);
        this.setHandleMode(SelectionHandleMode.Selection);
    }

    /**
     * Both actions launch the same coroutine type; mode 0 here and mode 1 in launchSecondaryAction
     * select the behaviour.
     */
    public final void launchPrimaryAction() {
        CoroutineScope scope = this.scope;
        if (scope != null) {
            TextSelectionCoroutine task = new TextSelectionCoroutine(this, null, 0);
            CoroutineLauncher.launch(scope, null, LaunchStart.UNDISPATCHED, task, 1);
        }
    }

    public final void launchSecondaryAction() {
        CoroutineScope scope = this.scope;
        if (scope != null) {
            TextSelectionCoroutine task = new TextSelectionCoroutine(this, null, 1);
            CoroutineLauncher.launch(scope, null, LaunchStart.UNDISPATCHED, task, 1);
        }
    }

    /**
     * Null until a drag begin position has been stored.
     */
    public final PackedOffset getDragBeginPosition() {
        return (PackedOffset) ((ObservableStateImpl) this.dragBeginPosition).getValue();
    }

    /**
     * Reads the start handle's visibility flag.
     */
    public final boolean getHandleLayoutCoordinates() {
        return (Boolean) ((ObservableStateImpl) this.startHandleVisibleState).getValue();
    }

    public final boolean isEndHandleVisible() {
        return (Boolean) ((ObservableStateImpl) this.endHandleVisibleState).getValue();
    }

    /**
     * Gives a handle's position in layout coordinates, packed with the x float bits in the upper
     * 32 bits and y in the lower. It needs a mapper, a layout whose text equals the field's text
     * (so a stale layout is not measured) and an offset on an existing line. Otherwise it returns
     * the NaN pair below.
     */
    public final long getHandleOffset(boolean isStartHandle) {
        TextFieldStateHolder holder = this.layoutResultHolder;
        if (holder != null) {
            FloatRangeMapper mapper = holder.getMapper();
            if (mapper != null) {
                AxisTransform axes = mapper.axes;
                AxisBounds bounds = axes.bounds;
                TextFieldStateHolder currentHolder = this.layoutResultHolder;
                StyledText fieldText;
                if (currentHolder != null) {
                    fieldText = currentHolder.textFieldValue.text;
                } else {
                    fieldText = null;
                }

                if (fieldText != null) {
                    String layoutText = axes.axisText.text.text;
                    if (NullChecks.areEqual(fieldText.text, layoutText)) {
                        EditValue value = this.getValueState();
                        long packedOffset;
                        if (isStartHandle) {
                            // The start handle reads the upper half of the selection, and the end
                            // handle reads the lower half.
                            packedOffset = value.selection >> 32;
                        } else {
                            packedOffset = value.selection & 0xffffffffL;
                        }

                        int offset = (int) packedOffset;
                        int transformed = this.density.toOffset(offset);
                        boolean reversed = TextRangeUtils.isReversed(this.getValueState().selection);
                        long size = axes.size;
                        int line = bounds.lineIndex(transformed);
                        if (line < bounds.lineCount) {
                            // The start handle of a selection that is not reversed, or the end
                            // handle of a reversed one, looks at its own offset; the other looks
                            // at the offset before it, clamped at 0. For (2, 8) the end handle
                            // looks at 7. When boundaryOffset there equals baseBoundaryOffset at
                            // the handle's offset, getHorizontal is used, otherwise getCursor.
                            boolean sameDirection = axes.boundaryOffset(isStartHandle && !reversed || !isStartHandle && reversed ? transformed : Math.max(transformed - 1, 0))
                                    == axes.baseBoundaryOffset(transformed);
                            bounds.checkLine(transformed);
                            int length = ((StyledText) bounds.source.text).text.length();
                            ArrayList lines = bounds.lines;
                            // An offset equal to the text length lies past the last character and
                            // is given the last line. Any other offset is looked up among the
                            // lines.
                            LineEntry entry = (LineEntry) lines.get(transformed == length ? CollectionUtils2.lastIndex(lines) : LineLookup.findLine(transformed, lines));
                            LineSource source = entry.source;
                            int lineOffset = entry.offsetOf(transformed);
                            LineLayout layout = source.layout;
                            // x is clamped to the width held in the upper half of size, and y, the
                            // line top, to the height in the lower half, so the handle stays
                            // inside the layout.
                            float x = MathUtils.clamp(sameDirection ? layout.getHorizontal(lineOffset, false) : layout.getCursor(lineOffset, false), 0.0F, (int) (size >> 32));
                            float y = MathUtils.clamp(bounds.lineTop(line), 0.0F, (int) (size & 0xffffffffL));
                            long xBits = Float.floatToRawIntBits(x);
                            // Masking y's bits stops a negative int from sign-extending into the x
                            // half, and x's sign bits shift out past bit 63.
                            return Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
                        }
                    }
                }
            }
        }

        // Both packed coordinates are NaN: no position available
        return 9205357640488583168L;
    }

    /** Compile-only: the toolbar and drag calls that TextFieldAction's copy makes. */
    public final void show() {
        throw new UnsupportedOperationException();
    }

    public final void hide() {
        throw new UnsupportedOperationException();
    }

    public final void setDragging(boolean dragging) {
        throw new UnsupportedOperationException();
    }

    /** Compile-only: the drag position as TextSelectionHandler's copy reads it. */
    public final PackedOffset getDragPosition() {
        throw new UnsupportedOperationException();
    }

    /** Compile-only: the form TextSelectionHandler's copy calls, its selection adjustment typed as its own constant. */
    public static final long updateSelectionState(TextFieldSelectionState selectionState, EditValue value, long position, boolean isStartOfSelection, boolean isStartHandle, Reporter transform, boolean isDragging) {
        throw new UnsupportedOperationException();
    }

    /**
     * Reading this snapshot state inside a composition or observer subscribes the reader to its
     * changes.
     */
    public final EditValue getValueState() {
        return (EditValue) ((ObservableStateImpl) this.textFieldValueState).getValue();
    }

    /**
     * Acts only on a TextActionMode that is shown. It marks the mode hidden, finishes the
     * ActionMode and clears the reference, so a second call does nothing.
     */
    public final void hideTextActionMode() {
        TextToolbarState toolbar = this.textActionModeState;
        if ((toolbar != null ? ((TextActionMode) toolbar).status : null) == ToolbarStatus.Shown && toolbar != null) {
            TextActionMode actionModeState = (TextActionMode) toolbar;
            actionModeState.status = ToolbarStatus.Hidden;
            ActionMode actionMode = actionModeState.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
            actionModeState.actionMode = null;
        }
    }

    /**
     * Selects from 0 to the text length, for example (0, 5) for "hello". It sends that through
     * onValueChange and puts the selection into previousValue before starting a selection with
     * handles shown.
     */
    public final void selectAll() {
        EditValue value = createSelectionValue(this.getValueState().text, KeyConstants.pack(0, this.getValueState().text.text.length()));
        this.onValueChange.invoke(value);
        this.previousValue = EditValue.copy(this.previousValue, null, value.selection, 5);
        this.startSelection(true);
    }

    /**
     * An unchanged mode is not written, so its state gets no write.
     */
    public final void setHandleMode(SelectionHandleMode mode) {
        TextFieldStateHolder holder = this.layoutResultHolder;
        if (holder != null) {
            if (holder.getHandleMode() == mode) {
                holder = null;
            }
            if (holder != null) {
                ((ObservableStateImpl) holder.handleMode).setValue(mode);
            }
        }
    }

    public final void launchHandleAnimation() {
        CoroutineScope scope = this.scope;
        if (scope != null) {
            IndexedSuspendBlock task = new IndexedSuspendBlock(this, null, 15);
            CoroutineLauncher.launch(scope, null, LaunchStart.UNDISPATCHED, task, 1);
        }
    }

    /**
     * Showing the handles starts the handle coroutine; hiding them also closes the text action
     * mode.
     */
    public final void setHandlesVisible(boolean visible) {
        TextFieldStateHolder holder = this.layoutResultHolder;
        if (holder != null) {
            ((ObservableStateImpl) holder.handlesVisible).setValue(visible);
        }

        if (visible) {
            this.launchHandleAnimation();
            return;
        }
        this.hideTextActionMode();
    }

    /**
     * Ends a drag. A range selection collapses to a cursor at the pointer's offset, coerced into
     * the text and mapped back with toPx, or at getStart of the selection when there is no
     * position or mapper. A collapsed selection is left alone; for example, (3, 9) with no
     * position becomes (3, 3).
     */
    public final void updateDragSelection(PackedOffset position) {
        if (!TextRangeUtils.isCollapsed(this.getValueState().selection)) {
            TextFieldStateHolder holder = this.layoutResultHolder;
            FloatRangeMapper mapper;
            if (holder != null) {
                mapper = holder.getMapper();
            } else {
                mapper = null;
            }

            int offset;
            if (position != null && mapper != null) {
                offset = this.density.toPx(mapper.indexOf(true, position.packedValue));
            } else {
                offset = TextRangeUtils.getStart(this.getValueState().selection);
            }

            EditValue value = EditValue.copy(this.getValueState(), null, KeyConstants.pack(offset, offset), 5);
            this.onValueChange.invoke(value);
        }

        SelectionHandleMode mode;
        // Cursor mode needs a pointer and non-empty text; otherwise the mode is None. The handles
        // are hidden in both cases.
        if (position != null && this.getValueState().text.text.length() > 0) {
            mode = SelectionHandleMode.Cursor;
        } else {
            mode = SelectionHandleMode.None;
        }

        this.setHandleMode(mode);
        this.setHandlesVisible(false);
    }
    // Compile-only shapes of Compose foundation's text field selection internals (this class is a copy that nothing constructs): only the members it calls; they throw if run.
    public static final class BoundedEntryChain {
    }

    /**
     * updateSelectionState uses both directions: toOffset for building requests and toPx for
     * mapping results back.
     */
    public interface OffsetConverter extends Density {
        int toOffset(int offset);

        int toPx(int offset);
    }

    /**
     * The default converter and value callback that the constructor installs.
     */
    public static final class DefaultDensity {
        public static final OffsetConverter INSTANCE = null;
    }

    public static final class NoOpActions {
        public static final ActionArgs NO_OP = null;
    }

    /**
     * Holds the layout and the observable flags this class writes. The Object-typed flags are cast
     * to ObservableStateImpl at each write.
     */
    public abstract static class TextFieldStateHolder extends unnamed.TextFieldState {
        public Object collapsedState;
        public Object startHandleVisible;
        public Object endHandleVisible;
        public Object toolbarVisible;
        public Object handlesVisible;
        public Object handleMode;
        /**
         * The field's own value, whose text getHandleOffset compares with the layout's text.
         */
        public EditValue textFieldValue;

        public abstract FloatRangeMapper getMapper();

        public abstract boolean isAttached();

        public abstract SelectionHandleMode getHandleMode();
    }

    public abstract static class ObservableStateImpl implements MutableState<Object> {
    }

    public abstract static class TextToolbarState {
    }

    /**
     * Toolbar state backed by a platform ActionMode, with status saying whether it is shown.
     */
    public abstract static class TextActionMode extends TextToolbarState {
        public ToolbarStatus status;
        public ActionMode actionMode;
    }

    public enum ToolbarStatus {
        Shown,
        Hidden
    }

    public interface HapticController extends HapticFeedback {
        void performHaptic(int type);
    }

    /**
     * isStartHandle and args are read back when the next step is compared with this one.
     */
    public static final class SelectionRequest {
        public boolean isStartHandle;
        public Object args;

        public SelectionRequest(int flags, SelectionRange previous, SelectionArgs args, boolean isStartHandle) {
            throw new UnsupportedOperationException();
        }
    }

    public interface DragPositionSource {
    }

    public static final class DataStores {
        public static final DragPositionSource EMPTY = null;
    }

    public abstract static class CursorAnimator {
        public static void cancel(CursorAnimator animator) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class MagnifierHolder {
    }

    public static final class StyledText {
        public String text;
        public String content;
    }

    /**
     * selection packs two offsets into one long, start in the upper 32 bits and end in the lower,
     * as its readers shift and mask it.
     */
    public static final class EditValue {
        public StyledText text;
        public long selection;

        public EditValue(int flags, Object text, long selection) {
            throw new UnsupportedOperationException();
        }

        public EditValue(StyledText text, long selection, Object composition) {
            throw new UnsupportedOperationException();
        }

        public static EditValue copy(EditValue value, Object text, long selection, int flags) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class SharedCallbacks {
        public SharedCallbacks(int id, TextFieldSelectionState state) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * indexOf gives the text offset under a packed position. The flag is false while building a
     * selection and true when a drag ends.
     */
    public abstract static class FloatRangeMapper {
        public AxisTransform axes;

        public abstract int indexOf(boolean coerce, long position);
    }

    public interface SelectionTransform {
        SelectionRange apply(SelectionRequest request);
    }

    public abstract static class AxisText {
        public StyledText text;
    }

    /**
     * size packs the layout width into its upper 32 bits and the height into its lower, as
     * getHandleOffset unpacks it.
     */
    public abstract static class AxisTransform {
        public AxisBounds bounds;
        public AxisText axisText;
        public long size;

        public abstract Object boundaryOffset(int offset);

        public abstract Object baseBoundaryOffset(int offset);
    }

    public abstract static class BoundsSource {
        public Object text;
    }

    /**
     * Line data for getHandleOffset: lineIndex finds an offset's line, lineCount bounds it and
     * lineTop gives its y.
     */
    public abstract static class AxisBounds {
        public int lineCount;
        public BoundsSource source;
        public ArrayList lines;

        public abstract int lineIndex(int offset);

        public abstract void checkLine(int offset);

        public abstract float lineTop(int line);
    }

    public abstract static class LineLayout {
        public abstract float getHorizontal(int offset, boolean upstream);

        public abstract float getCursor(int offset, boolean upstream);
    }

    public abstract static class LineSource {
        public LineLayout layout;
    }

    /**
     * offsetOf turns a text offset into one that is local to this entry's line layout.
     */
    public abstract static class LineEntry {
        public LineSource source;

        public abstract int offsetOf(int offset);
    }

    public static final class LineLookup {
        public static int findLine(int offset, java.util.List lines) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class SelectionAnchor {
        public int offset;

        public SelectionAnchor(RunDirection direction, int offset, long selectableId) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class SelectionRange {
        public SelectionAnchor start;
        public SelectionAnchor end;

        public SelectionRange(SelectionAnchor start, SelectionAnchor end, boolean reversed) {
            throw new UnsupportedOperationException();
        }
    }

    public enum RunDirection {
        Ltr,
        Rtl
    }

    public static final class OffsetUtils {
        public static RunDirection directionAt(AxisTransform axes, int offset) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class SelectionArgs {
        public int startOffset;
        public int endOffset;

        public SelectionArgs(int start, int end, int previousIndex, AxisTransform axes) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Zero, the packed value 0, is what updateSelectionState returns when no layout exists.
     */
    public static final class TextRangeUtils {
        public static final long Zero = 0L;

        public static boolean isReversed(long range) {
            throw new UnsupportedOperationException();
        }

        public static boolean isEqual(long a, long b) {
            throw new UnsupportedOperationException();
        }

        public static boolean isCollapsed(long range) {
            throw new UnsupportedOperationException();
        }

        public static int getStart(long range) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Callers read pack's first argument back from the upper 32 bits and its second from the
     * lower.
     */
    public static final class KeyConstants {
        public static long pack(int start, int end) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class SelectionUtils {
        public static boolean isPositionInBounds(TextFieldSelectionState state, boolean isStartHandle) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Selection is set when a selection starts, and Cursor or None when a drag ends.
     */
    public enum SelectionHandleMode {
        Selection,
        Cursor,
        None
    }

    /**
     * Every launch in this class starts undispatched.
     */
    public static final class LaunchStart {
        public static final CoroutineStart UNDISPATCHED = CoroutineStart.UNDISPATCHED;
    }

    public static final class CoroutineLauncher {
        public static ErrorSubscriber launch(CoroutineScope scope, Object context, CoroutineStart start, Object block, int defaults) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ServiceLaunchCoroutine {
        public ServiceLaunchCoroutine(TextFieldSelectionState state, boolean flag, Object completion) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class TextSelectionCoroutine {
        public TextSelectionCoroutine(TextFieldSelectionState state, Object completion, int mode) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class IndexedSuspendBlock {
        public IndexedSuspendBlock(TextFieldSelectionState state, Object completion, int id) {
            throw new UnsupportedOperationException();
        }
    }
}
