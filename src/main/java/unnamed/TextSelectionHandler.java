/*
 * Drives touch drags on a text field's selection; the id chooses one of two roles. Id 0 moves a
 * single cursor: selectAtOffset takes the start handle's anchor as its origin, dragSelection adds
 * each delta to it and collapses the selection at the character under the pointer, and the clear
 * methods end the drag. Any other id extends a selection from a long press. It records where the
 * selection starts, updates the selection as the pointer moves, and calls resetSelection on cancel
 * to restore the handles. Both roles share fields of TextFieldSelectionState. lastUpdateTime holds
 * the drag origin and lastTransformTime the summed delta. dragBeginPosition and dragStartHandle
 * are snapshot states. dragSelection relies on selectAtOffset having set the origin and zeroed the
 * delta first.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class TextSelectionHandler implements ButtonFactory {
   /**
    * 0 selects the cursor branches; any other value selects the selection branches.
    */
   public final int id;
   public final TextFieldSelectionState state;

   public TextSelectionHandler(TextFieldSelectionState state, int id) {
      this.id = id;
      this.state = state;
   }

   private final void collapseSelection() {
   }

   private final void endDrag() {
   }

   private final void expandSelection() {
   }

   private final void startDrag() {
   }

   @Override
   public final void clearSelectionState() {
      // Id 0 clears only the drag handle and the position; other ids run the full resetSelection,
      // which also restores the handle visibility.
      switch(this.id) {
      case 0: {
         TextFieldSelectionState state = this.state;
         ((SnapshotState) state.dragStartHandle).setValue(null);
         ((SnapshotState) state.dragBeginPosition).setValue(null);
         return;
      }
      default:
         this.resetSelection();
         return;
      }
   }

   @Override
   public final void selectAtOffset(long position) {
      switch(this.id) {
      case 0: {
         TextFieldSelectionState state = this.state;
         // The start handle's offset (true) is turned into the anchor point that the drag begins
         // from.
         long anchor = RectMath.anchorPoint(state.getHandleOffset(true));
         TextFieldState layoutResultHolder = state.layoutResultHolder;
         // Without a layout holder or a range mapper no origin is recorded, and later
         // dragSelection calls with id 0 do nothing either.
         if (layoutResultHolder != null) {
            FloatRangeMapper mapper = layoutResultHolder.getRangeMapper();
            if (mapper != null) {
               // The snapped anchor becomes both lastUpdateTime and the published
               // dragBeginPosition.
               long start = state.lastUpdateTime = mapper.applyOppositeSnap(anchor);
               PackedOffset offset = new PackedOffset(start);
               ((SnapshotState) state.dragBeginPosition).setValue(offset);
               // The summed delta restarts at zero, so the first dragSelection measures from the
               // anchor itself.
               state.lastTransformTime = 0L;
               ((SnapshotState) state.dragStartHandle).setValue(SelectionHandle.Cursor);
               state.setHandlesVisible(false);
            }
         }
         return;
      }
      default: {
         TextFieldSelectionState state = this.state;
         MutableState dragStartHandle = state.dragStartHandle;
         // A drag starts only when the end handle is visible and no handle is already being
         // dragged, so a second press during a drag is ignored.
         if (state.isEndHandleVisible() && (SelectionHandle) ((SnapshotState) dragStartHandle).getValue() == null) {
            SelectionHandle handle = SelectionHandle.SelectionEnd;
            ((SnapshotState) dragStartHandle).setValue(handle);
            state.lastCursorIndex = -1;
            state.hideTextActionMode();
            TextFieldState layoutResultHolder = state.layoutResultHolder;
            FloatRangeMapper mapper;
            // A press inside the laid-out text starts a selection at that point; a press outside
            // it places a collapsed cursor at the nearest index.
            if (layoutResultHolder != null && (mapper = layoutResultHolder.getRangeMapper()) != null && mapper.isInRange(position)) {
               // With empty text the method returns here, after dragStartHandle has already been
               // set and without recording an origin.
               if (state.getValueState().text.content.length() == 0) {
                  return;
               }

               state.startSelection(false);
               // the upper 32 bits of the packed range hold its start
               state.pendingOffset = (int) (TextFieldSelectionState.updateSelectionState(state, TextFieldValue.copy$default(state.getValueState(), null, TextRange.ZERO, 5), position, true, false, SharedConstants.defaultAdjustment, true) >> 32);
            } else {
               TextFieldState holder = state.layoutResultHolder;
               if (holder != null) {
                  FloatRangeMapper rangeMapper = holder.getRangeMapper();
                  if (rangeMapper != null) {
                     // The nearest index is passed through density.mapOffset before the range is
                     // built; e.g. a mapped offset of 7 gives the collapsed range 7..7.
                     int index = rangeMapper.indexOf(true, position);
                     int mapped = state.density.mapOffset(index);
                     var value = TextFieldSelectionState.createSelectionValue(state.getValueState().text, KeyConstants.rangeOf(mapped, mapped));
                     state.startSelection(false);
                     HapticFeedback hapticFeedback = state.hapticFeedback;
                     // Haptic feedback is given only when a hapticFeedback object is set.
                     if (hapticFeedback != null) {
                        hapticFeedback.performHapticFeedback(9);
                     }

                     // The new value goes out through onValueChange; this method does not write it
                     // into the state itself.
                     state.onValueChange.invoke(value);
                  }
               }
            }

            // Both paths end by taking the raw press position as the drag origin and zeroing the
            // summed delta, which the default branch of dragSelection builds on.
            state.setHandleMode(HandleMode.None);
            state.lastUpdateTime = position;
            PackedOffset offset = new PackedOffset(position);
            ((SnapshotState) state.dragBeginPosition).setValue(offset);
            state.lastTransformTime = 0L;
         }
         return;
      }
      }
   }

   @Override
   public final void clearHandles() {
      switch(this.id) {
      case 0: {
         TextFieldSelectionState state = this.state;
         ((SnapshotState) state.dragStartHandle).setValue(null);
         ((SnapshotState) state.dragBeginPosition).setValue(null);
         return;
      }
      // For ids other than 0 this does nothing.
      default:
         return;
      }
   }

   @Override
   public final void onDown() {
      // Does nothing for any id.
      int id = this.id;
   }

   @Override
   public final void dragSelection(long delta) {
      switch(this.id) {
      case 0: {
         TextFieldSelectionState state = this.state;
         // Deltas are summed as packed offsets, so each move event adds to the total rather than
         // replacing it.
         state.lastTransformTime = PackedOffset.plus(state.lastTransformTime, delta);
         TextFieldState layoutResultHolder = state.layoutResultHolder;
         if (layoutResultHolder != null) {
            FloatRangeMapper mapper = layoutResultHolder.getRangeMapper();
            if (mapper != null) {
               // The pointer position is the origin plus the summed delta, e.g. an origin of (10,
               // 20) and deltas totalling (5, -2) give (15, 18).
               long dragPosition = PackedOffset.plus(state.lastUpdateTime, state.lastTransformTime);
               PackedOffset offset = new PackedOffset(dragPosition);
               ((SnapshotState) state.dragBeginPosition).setValue(offset);
               Density density = state.density;
               PackedOffset current = state.getDragPosition();
               // The character nearest the pointer is mapped through density and turned into a
               // collapsed range at that index.
               int index = density.mapOffset(mapper.indexOf(true, current.packedValue));
               long selection = KeyConstants.rangeOf(index, index);
               // Nothing is sent while the cursor stays on the same character, so each new index
               // causes one update and at most one haptic pulse.
               if (!TextRange.isEqual(selection, state.getValueState().selection)) {
                  TextFieldState holder = state.layoutResultHolder;
                  // Feedback is given when there is no holder or when the holder reports focus.
                  if (holder == null || (Boolean) ((SnapshotState) holder.focused).getValue()) {
                     HapticFeedback hapticFeedback = state.hapticFeedback;
                     if (hapticFeedback != null) {
                        hapticFeedback.performHapticFeedback(9);
                     }
                  }

                  state.onValueChange.invoke(TextFieldSelectionState.createSelectionValue(state.getValueState().text, selection));
               }
            }
         }
         return;
      }
      default: {
         Reporter defaultAdjustment = SharedConstants.defaultAdjustment;
         TextFieldSelectionState state = this.state;
         // The default branch needs a visible end handle and non-empty text; otherwise even the
         // delta is not added.
         if (state.isEndHandleVisible() && state.getValueState().text.content.length() != 0) {
            state.lastTransformTime = PackedOffset.plus(state.lastTransformTime, delta);
            TextFieldState layoutResultHolder = state.layoutResultHolder;
            if (layoutResultHolder != null) {
               FloatRangeMapper mapper = layoutResultHolder.getRangeMapper();
               if (mapper != null) {
                  long dragPosition = PackedOffset.plus(state.lastUpdateTime, state.lastTransformTime);
                  PackedOffset offset = new PackedOffset(dragPosition);
                  ((SnapshotState) state.dragBeginPosition).setValue(offset);
                  update: {
                     // A null pendingOffset means no selection start was fixed inside the text. If
                     // the pointer is also outside the text, the selection is updated from the
                     // current value. sameIndexAdjustment is used when the origin and the pointer
                     // map to the same index, and defaultAdjustment otherwise.
                     if (state.pendingOffset == null) {
                        if (!mapper.isInRange(state.getDragPosition().packedValue)) {
                           int startIndex = state.density.mapOffset(mapper.indexOf(true, state.lastUpdateTime));
                           Density density = state.density;
                           Reporter adjustment = startIndex == density.mapOffset(mapper.indexOf(true, state.getDragPosition().packedValue)) ? SharedConstants.sameIndexAdjustment : defaultAdjustment;
                           var value = state.getValueState();
                           TextFieldSelectionState.updateSelectionState(state, value, state.getDragPosition().packedValue, false, false, adjustment, true);
                           break update;
                        }
                     }

                     Integer pendingOffset = state.pendingOffset;
                     // The start is pendingOffset when one is set, else the index at the drag
                     // origin. Without pendingOffset, a pointer still on the start index leaves
                     // the method early, so the handles are not hidden on that path.
                     int startIndex = pendingOffset != null ? pendingOffset.intValue() : mapper.indexOf(false, state.lastUpdateTime);
                     int endIndex = mapper.indexOf(false, state.getDragPosition().packedValue);
                     if (state.pendingOffset == null && startIndex == endIndex) {
                        return;
                     }

                     var value = state.getValueState();
                     // The returned packed range is discarded here; only the state changes made
                     // inside updateSelectionState take effect.
                     TextFieldSelectionState.updateSelectionState(state, value, state.getDragPosition().packedValue, false, false, defaultAdjustment, true);
                  }
                  int stable = TextRange.stable;
               }
            }

            // Handles stay hidden for as long as the drag keeps producing updates.
            state.setHandlesVisible(false);
         }
         return;
      }
      }
   }

   /**
    * Ends a drag. It clears the dragged handle and its position, shows the handles again and drops
    * pendingOffset. The mode becomes Cursor for a collapsed selection and Selection otherwise.
    * Finally it sets the start-handle, end-handle and cursor visibility from bounds checks.
    */
   public void resetSelection() {
      TextFieldSelectionState state = this.state;
      ((SnapshotState) state.dragStartHandle).setValue(null);
      ((SnapshotState) state.dragBeginPosition).setValue(null);
      boolean visible = true;
      state.setHandlesVisible(true);
      state.pendingOffset = null;
      boolean collapsed = TextRange.isCollapsed(state.getValueState().selection);
      state.setHandleMode(collapsed ? HandleMode.Cursor : HandleMode.Selection);
      TextFieldState layoutResultHolder = state.layoutResultHolder;
      if (layoutResultHolder != null) {
         // The start handle is shown only for a non-collapsed selection whose start (true) is
         // within bounds.
         boolean startVisible = !collapsed && SelectionUtils.isPositionInBounds(state, true);
         MutableState startHandleVisible = layoutResultHolder.startHandleVisible;
         Boolean value = startVisible;
         ((SnapshotState) startHandleVisible).setValue(value);
      }

      TextFieldState endHolder = state.layoutResultHolder;
      if (endHolder != null) {
         // The same rule applies to the end handle, which is checked with false.
         boolean endVisible = !collapsed && SelectionUtils.isPositionInBounds(state, false);
         MutableState endHandleVisible = endHolder.endHandleVisible;
         Boolean value = endVisible;
         ((SnapshotState) endHandleVisible).setValue(value);
      }

      TextFieldState cursorHolder = state.layoutResultHolder;
      // Without a layout holder the method returns before touching the cursor flag.
      if (cursorHolder == null) {
         return;
      }

      // The cursor is shown only when the selection is collapsed and its position is within
      // bounds; a collapsed cursor that is out of view gets false.
      boolean cursorShown = !collapsed || !SelectionUtils.isPositionInBounds(state, true) ? false : visible;
      MutableState cursorVisible = cursorHolder.cursorVisible;
      Boolean value = cursorShown;
      ((SnapshotState) cursorVisible).setValue(value);
   }

   @Override
   public final void onCancel() {
      // Id 0 ignores a cancel; other ids restore the handles through resetSelection.
      switch(this.id) {
      case 0:
         break;
      default:
         this.resetSelection();
         break;
      }
   }

   // Compile-only shapes: foundation's handle anchor math, its selection handles and handle modes (the latter the
   // selection state copy's own SelectionHandleMode) and the selection adjustments this copy passes (internals
   // under made-up names); nothing constructs this handler here.
   public static final class RectMath {
      public static long anchorPoint(long handleOffset) {
         throw new UnsupportedOperationException();
      }
   }

   public enum SelectionHandle {
      Cursor,
      SelectionEnd
   }

   public static final class HandleMode {
      public static final TextFieldSelectionState.SelectionHandleMode None = TextFieldSelectionState.SelectionHandleMode.None;
      public static final TextFieldSelectionState.SelectionHandleMode Cursor = TextFieldSelectionState.SelectionHandleMode.Cursor;
      public static final TextFieldSelectionState.SelectionHandleMode Selection = TextFieldSelectionState.SelectionHandleMode.Selection;
   }

   public static final class SharedConstants {
      public static Reporter defaultAdjustment;
      public static Reporter sameIndexAdjustment;
   }
}
