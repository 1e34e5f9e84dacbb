/*
 * Places the widgets of a constraint layout directly. It starts from a widget whose anchors hold
 * final values, then walks each anchor's dependent anchors, sizes and places each owning child,
 * and recurses into that child. The horizontal and vertical passes run separately. The centering
 * and match helpers call back into the chain methods one level deeper. Per-widget pass flags stop
 * a widget being walked again, and the vertical pass also aligns children to baselines.
 * Separately, the class builds the floating-button hide options and slices text around a packed
 * selection.
 */
package unnamed;

import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class ConstraintChainSolver {
  public static final WidgetMeasure SHARED_MEASURE = new WidgetMeasure();

  // Whether the widget's size can be resolved directly, without the full solver.
  public static boolean hasFlexibleSize(final LayoutWidget widget) {
    final int[] behaviors = widget.dimensionBehaviors;
    final int horizontal = behaviors[0];
    final int vertical = behaviors[1];
    final LayoutWidget parent = widget.parent;
    LayoutWidget container;
    if (parent != null) {
      container = (WidgetContainer) parent;
    } else {
      container = null;
    }
    if (container != null) {
      int parentHorizontal = container.dimensionBehaviors[0];
    }
    if (container != null) {
      int parentVertical = container.dimensionBehaviors[1];
    }
    // An axis counts as resolvable for behaviour 1, behaviour 2 or a fixed size. Behaviour 3 also
    // qualifies in two cases: matchDefault 0 with no ratio and isMatchResolvable true, or
    // matchDefault 1 with isSizeResolved accepting the current size.
    final boolean horizontalResolvable = horizontal == 1 || widget.hasFixedWidth() || horizontal == 2
        || (horizontal == 3 && widget.horizontalMatchDefault == 0 && widget.dimensionRatio == 0.0f && widget.isMatchResolvable(0))
        || (horizontal == 3 && widget.horizontalMatchDefault == 1 && widget.isSizeResolved(0, widget.getWidth()));
    final boolean verticalResolvable = vertical == 1 || widget.hasFixedHeight() || vertical == 2
        || (vertical == 3 && widget.verticalMatchDefault == 0 && widget.dimensionRatio == 0.0f && widget.isMatchResolvable(1))
        || (vertical == 3 && widget.verticalMatchDefault == 1 && widget.isSizeResolved(1, widget.getHeight()));
    // && binds tighter than ||, so with a positive dimensionRatio one resolvable axis is enough,
    // and otherwise both are needed. Example: ratio 0 with only the horizontal axis resolvable
    // gives false; the same case with ratio 1.5 gives true.
    return widget.dimensionRatio > 0.0f && (horizontalResolvable || verticalResolvable)
        || horizontalResolvable && verticalResolvable;
  }

  // Options for hiding the floating button, sorted for display.
  public static final List getHideOptions(final LicensedBaseActivity activity, final boolean includeDynamic) {
    // Each entry pairs a title and an explanation with an action id and an order value. The list
    // is built unsorted, and only the final sortedWith call decides the returned order.
    ArrayList list = new ArrayList<>();
    String permanentTitle = activity.getString(R.string.lec_hide_floating_button_permanent,
        activity.getString(R.string.lec_title_floating_button));
    String permanentExplain = activity.getString(R.string.lec_hide_floating_button_permanent_explain,
        activity.getString(R.string.lec_title_floating_button));
    list.add(new HideOption(permanentTitle, 50, permanentExplain, 1));
    String durationTitle = activity.getString(R.string.lec_hide_something_duration,
        activity.getString(R.string.lec_title_floating_button));
    String durationExplain = activity.getString(R.string.lec_hide_something_duration_explain,
        activity.getString(R.string.lec_title_floating_button));
    list.add(new HideOption(durationTitle, 51, durationExplain, 2));
    String currentAppTitle = activity.getString(R.string.lec_hide_floating_button_on_current_app,
        activity.getString(R.string.lec_title_floating_button));
    String currentAppExplain = activity.getString(R.string.lec_hide_floating_button_on_current_app_explain,
        activity.getString(R.string.lec_title_floating_button));
    list.add(new HideOption(currentAppTitle, 52, currentAppExplain, 3));
    // The temporary option is added only when the DeveloperMode preference is true; a missing key
    // reads as false.
    if (AppSettings.getInstance().store.preferences.getBoolean("DeveloperMode", false)) {
      String temporaryTitle = activity.getString(R.string.lec_hide_something_temporarily,
          activity.getString(R.string.lec_title_floating_button));
      String temporaryExplain = activity.getString(R.string.lec_hide_something_temporarily_explain,
          activity.getString(R.string.lec_title_floating_button));
      list.add(new HideOption(temporaryTitle, 79, temporaryExplain, 4));
    }
    if (includeDynamic) {
      // Unlike the other titles, the dynamic title takes no format argument; only its explanation
      // is formatted with the floating-button title.
      String dynamicTitle = activity.getString(R.string.lec_hide_floating_button_dynamic);
      String dynamicExplain = activity.getString(R.string.lec_hide_floating_button_dynamic_explain,
          activity.getString(R.string.lec_title_floating_button));
      list.add(new HideOption(dynamicTitle, 53, dynamicExplain, 5));
    }
    // sortedWith returns a new list ordered by SortComparator(17) and leaves list in insertion
    // order. With developer mode off and includeDynamic false, the result holds three entries.
    return ListSorting.sortedWith(list, new SortComparator(17));
  }

  /**
   * Slices between the start and end offsets unpacked from the packed selection. Nothing is
   * clamped, so both offsets must already suit subSequence.
   */
  public static final StyledText getSelectedText(final TextState state) {
    StyledText text = state.text;
    long selection = state.selection;
    return text.subSequence(SelectionRanges.selectionStart(selection), SelectionRanges.selectionEnd(selection));
  }

  /**
   * Takes up to maxChars characters after the selection end, capped at the plain text length.
   * Example: length 10, end 7 and maxChars 5 give subSequence(7, 10).
   */
  public static final StyledText getTextAfterSelection(final TextState state, final int maxChars) {
    StyledText text = state.text;
    long selection = state.selection;
    return text.subSequence(SelectionRanges.selectionEnd(selection),
        Math.min(SelectionRanges.selectionEnd(selection) + maxChars, state.text.plainText.length()));
  }

  /**
   * Takes up to maxChars characters before the selection start, floored at 0. Example: start 3 and
   * maxChars 5 give subSequence(0, 3); start 9 gives (4, 9).
   */
  public static final StyledText getTextBeforeSelection(final TextState state, final int maxChars) {
    StyledText text = state.text;
    long selection = state.selection;
    return text.subSequence(Math.max(0, SelectionRanges.selectionStart(selection) - maxChars),
        SelectionRanges.selectionStart(selection));
  }

  /**
   * Runs the horizontal pass from one widget. Each dependent of a resolved anchor 2 or 4 is
   * measured when possible, placed from that anchor's final value and then recursed into. level
   * grows by one per step and is only passed on, as is isRtl.
   */
  public static void applyHorizontalChain(final int level, final MeasureCallback measurer, final LayoutWidget widget, final boolean isRtl) {
    // horizontalPassDone turns a repeat call into a no-op. A GuideWidget walks only its left
    // dependents and returns without the flag being set.
    if (!widget.horizontalPassDone) {
      // Containers are not measured here. A plain widget is measured only when it still needs
      // measuring and hasFlexibleSize allows it, each time with a fresh WidgetMeasure.
      if (!(widget instanceof WidgetContainer) && widget.needsMeasure() && hasFlexibleSize(widget)) {
        WidgetContainer.measureChild(widget, measurer, new WidgetMeasure());
      }
      final WidgetAnchor left = widget.getAnchor(2);
      final WidgetAnchor right = widget.getAnchor(4);
      // leftValue places children attached to this widget's anchor 2, and rightValue places those
      // attached to anchor 4.
      final int leftValue = left.getFinalValue();
      final int rightValue = right.getFinalValue();
      final HashSet leftDependents = left.dependents;
      // Children are walked only once the anchor itself is resolved, and they are visited in
      // HashSet order, which is unspecified.
      if (leftDependents != null && left.resolved) {
        for (final WidgetAnchor anchor : (HashSet<WidgetAnchor>) leftDependents) {
          final LayoutWidget child = anchor.owner;
          final int nextLevel = level + 1;
          final boolean canMeasure = hasFlexibleSize(child);
          final WidgetAnchor childLeft = child.leftAnchor;
          final WidgetAnchor childRight = child.rightAnchor;
          // The child is measured, when needed and possible, before any sizing or placing below.
          if (child.needsMeasure() && canMeasure) {
            WidgetContainer.measureChild(child, measurer, new WidgetMeasure());
          }
          WidgetAnchor opposite;
          boolean oppositeResolved;
          // oppositeResolved is true in two cases: the child reaches this widget through its left
          // anchor and its right anchor's target is resolved, or it reaches through its right
          // anchor and its left anchor's target is resolved. Any other anchor gives false.
          if (anchor != childLeft || (opposite = childRight.target) == null || !opposite.resolved) {
            if (anchor == childRight) {
              final WidgetAnchor leftTarget = childLeft.target;
              oppositeResolved = leftTarget != null && leftTarget.resolved;
            } else {
              oppositeResolved = false;
            }
          } else {
            oppositeResolved = true;
          }
          final int childBehavior = child.dimensionBehaviors[0];
          // A behaviour-3 child whose size can't be found directly never takes the offset or
          // centering cases. It goes to applyHorizontalMatch only with non-negative min and max
          // widths, visibility 8 or matchDefault 0 without a ratio, a resolved opposite side and
          // no horizontal chain.
          if (childBehavior == 3 && !canMeasure) {
            if (childBehavior == 3 && child.maxWidth >= 0 && child.minWidth >= 0
                && (child.visibility == 8 || child.horizontalMatchDefault == 0 && child.dimensionRatio == 0.0f)
                && !child.isHorizontallyChained() && oppositeResolved && !child.isHorizontallyChained()) {
              applyHorizontalMatch(nextLevel, widget, measurer, child, isRtl);
            }
            continue;
          }
          // A child that still needs measuring is skipped here and left unplaced.
          if (child.needsMeasure()) {
            continue;
          }
          // Only the child's left side is connected, so it starts at leftValue plus its left
          // margin. Example: leftValue 100, margin 8 and width 50 give bounds 108 to 158.
          if (anchor == childLeft && childRight.target == null) {
            final int position = childLeft.getMargin() + leftValue;
            child.setHorizontalBounds(position, child.getWidth() + position);
            applyHorizontalChain(nextLevel, measurer, child, isRtl);
            continue;
          }
          // Only the child's right side is connected, so it ends at leftValue minus its right
          // margin. Example: leftValue 100, margin 8 and width 50 give bounds 42 to 92.
          if (anchor == childRight && childLeft.target == null) {
            final int position = leftValue - childRight.getMargin();
            child.setHorizontalBounds(position - child.getWidth(), position);
            applyHorizontalChain(nextLevel, measurer, child, isRtl);
            continue;
          }
          // When both sides are connected and resolved, the bias positions the child between them;
          // chained children are left alone.
          if (oppositeResolved && !child.isHorizontallyChained()) {
            applyHorizontalCentering(nextLevel, measurer, child, isRtl);
          }
        }
      }
      // The right-side dependents go through the same cases, measured from rightValue.
      if (!(widget instanceof GuideWidget)) {
        final HashSet rightDependents = right.dependents;
        if (rightDependents != null && right.resolved) {
          for (final WidgetAnchor anchor : (HashSet<WidgetAnchor>) rightDependents) {
            final LayoutWidget child = anchor.owner;
            final int nextLevel = level + 1;
            final boolean canMeasure = hasFlexibleSize(child);
            final WidgetAnchor childLeft = child.leftAnchor;
            final WidgetAnchor childRight = child.rightAnchor;
            if (child.needsMeasure() && canMeasure) {
              WidgetContainer.measureChild(child, measurer, new WidgetMeasure());
            }
            WidgetAnchor opposite;
            boolean oppositeResolved;
            // This is the same opposite-side test as for the left dependents.
            if (anchor != childLeft || (opposite = childRight.target) == null || !opposite.resolved) {
              if (anchor == childRight) {
                final WidgetAnchor leftTarget = childLeft.target;
                oppositeResolved = leftTarget != null && leftTarget.resolved;
              } else {
                oppositeResolved = false;
              }
            } else {
              oppositeResolved = true;
            }
            final int childBehavior = child.dimensionBehaviors[0];
            if (childBehavior == 3 && !canMeasure) {
              // These are the same match conditions as above, with this widget passed as the
              // layout.
              if (childBehavior == 3 && child.maxWidth >= 0 && child.minWidth >= 0
                  && ((child.visibility == 8 || child.horizontalMatchDefault == 0 && child.dimensionRatio == 0.0f)
                  && !child.isHorizontallyChained() && oppositeResolved && !child.isHorizontallyChained())) {
                applyHorizontalMatch(nextLevel, widget, measurer, child, isRtl);
              }
              continue;
            }
            if (child.needsMeasure()) {
              continue;
            }
            if (anchor == childLeft && childRight.target == null) {
              // Example: rightValue 300, margin 12 and width 40 give bounds 312 to 352.
              final int position = childLeft.getMargin() + rightValue;
              child.setHorizontalBounds(position, child.getWidth() + position);
              applyHorizontalChain(nextLevel, measurer, child, isRtl);
              continue;
            }
            if (anchor == childRight && childLeft.target == null) {
              // Example: rightValue 300, margin 12 and width 40 give bounds 248 to 288.
              final int position = rightValue - childRight.getMargin();
              child.setHorizontalBounds(position - child.getWidth(), position);
              applyHorizontalChain(nextLevel, measurer, child, isRtl);
              continue;
            }
            if (oppositeResolved && !child.isHorizontallyChained()) {
              applyHorizontalCentering(nextLevel, measurer, child, isRtl);
            }
          }
        }
        // The flag is set only after both dependent sets have been walked.
        widget.horizontalPassDone = true;
        return;
      }
    }
  }

  /**
   * Places a widget between its left and right targets by horizontalBias. If both targets share
   * one value, bias becomes 0.5 and margins are ignored; otherwise each side loses its margin.
   * Example: targets 0 and 200, margins 10, width 80 and bias 0.3 give start 10, end 190 and space
   * 100. The position is 10 + 30 = 40, so the bounds are 40 to 120.
   */
  public static void applyHorizontalCentering(final int level, final MeasureCallback measurer, final LayoutWidget widget, final boolean isRtl) {
    float bias = widget.horizontalBias;
    final WidgetAnchor left = widget.leftAnchor;
    int start = left.target.getFinalValue();
    final WidgetAnchor right = widget.rightAnchor;
    int end = right.target.getFinalValue();
    final int startWithMargin = left.getMargin() + start;
    final int endWithMargin = end - right.getMargin();
    if (start == end) {
      bias = 0.5f;
    } else {
      start = startWithMargin;
      end = endWithMargin;
    }
    final int width = widget.getWidth();
    int space = end - start - width;
    // With reversed targets, where start lies past end, the room is measured the other way, and
    // the second bound lies width to the left of position.
    if (start > end) {
      space = start - end - width;
    }
    // Positive room is rounded to nearest by adding 0.5 before the cast; negative room is only
    // truncated toward zero. Example: bias 0.5 and space -15 give an offset of -7.
    final int position = (int) (space > 0 ? bias * space + 0.5f : bias * space) + start;
    widget.setHorizontalBounds(position, start > end ? position - width : position + width);
    // The widget is recursed into so that its own horizontal dependents are placed from its new
    // bounds.
    applyHorizontalChain(level + 1, measurer, widget, isRtl);
  }

  /**
   * Sizes and places a widget stretched between its left and right targets, less margins; nothing
   * happens when end lies before start. For matchDefault 2 the reference width is layout's own
   * width if layout is a WidgetContainer, and otherwise its parent's width.
   */
  public static void applyHorizontalMatch(final int level, final LayoutWidget layout, final MeasureCallback measurer, final LayoutWidget widget, final boolean isRtl) {
    final float bias = widget.horizontalBias;
    final WidgetAnchor left = widget.leftAnchor;
    final int leftTargetValue = left.target.getFinalValue();
    final int start = left.getMargin() + leftTargetValue;
    final WidgetAnchor right = widget.rightAnchor;
    final int end = right.target.getFinalValue() - right.getMargin();
    if (end >= start) {
      int width = widget.getWidth();
      // A widget with visibility 8 keeps its current width. Otherwise matchDefault 2 gives
      // horizontalBias × 0.5 × the reference width, matchDefault 0 takes all the room, and any
      // other value keeps the current width.
      if (widget.visibility != 8) {
        final int matchDefault = widget.horizontalMatchDefault;
        if (matchDefault == 2) {
          final int parentWidth = layout instanceof WidgetContainer ? layout.getWidth() : layout.parent.getWidth();
          width = (int) (widget.horizontalBias * 0.5f * parentWidth);
        } else if (matchDefault == 0) {
          width = end - start;
        }
        // minWidth is a floor, and maxWidth caps only when positive. Example: start 10, end 110,
        // matchDefault 0 and maxWidth 80 give width 80.
        width = Math.max(widget.minWidth, width);
        final int maxWidth = widget.maxWidth;
        if (maxWidth > 0) {
          width = Math.min(maxWidth, width);
        }
      }
      // Continuing the example with bias 0.5: 0.5 × 20 + 0.5 = 10.5, which casts to 10, so the
      // bounds are 20 to 100.
      final int position = start + (int) (bias * (end - start - width) + 0.5f);
      widget.setHorizontalBounds(position, width + position);
      applyHorizontalChain(level + 1, measurer, widget, isRtl);
    }
  }

  /**
   * Vertical form of applyHorizontalCentering, using verticalBias. The one difference is that
   * reversed targets subtract the offset from start and place the bottom bound height above the
   * top.
   */
  public static void applyVerticalCentering(final int level, final MeasureCallback measurer, final LayoutWidget widget) {
    float bias = widget.verticalBias;
    final WidgetAnchor top = widget.topAnchor;
    int start = top.target.getFinalValue();
    final WidgetAnchor bottom = widget.bottomAnchor;
    int end = bottom.target.getFinalValue();
    final int startWithMargin = top.getMargin() + start;
    final int endWithMargin = end - bottom.getMargin();
    if (start == end) {
      bias = 0.5f;
    } else {
      start = startWithMargin;
      end = endWithMargin;
    }
    final int height = widget.getHeight();
    int space = end - start - height;
    if (start > end) {
      space = start - end - height;
    }
    // Example: targets 0 and 300, no margins, height 100 and bias 0.25 give 0.25 × 200 + 0.5 =
    // 50.5, so offset 50 and bounds 50 to 150.
    final int offset = (int) (space > 0 ? bias * space + 0.5f : bias * space);
    int topPosition = start + offset;
    int bottomPosition = topPosition + height;
    // Reversed example: start 300, end 0, height 100 and bias 0.25 give offset 50, top 250 and
    // bottom 150.
    if (start > end) {
      topPosition = start - offset;
      bottomPosition = topPosition - height;
    }
    widget.setVerticalBounds(topPosition, bottomPosition);
    applyVerticalChain(level + 1, measurer, widget);
  }

  /**
   * Vertical form of applyHorizontalMatch. The height comes from verticalMatchDefault and is
   * clamped by minHeight and a positive maxHeight. For matchDefault 2 it is verticalBias × 0.5 ×
   * the reference height taken from layout or its parent.
   */
  public static void applyVerticalMatch(final int level, final LayoutWidget layout, final MeasureCallback measurer, final LayoutWidget widget) {
    final float bias = widget.verticalBias;
    final WidgetAnchor top = widget.topAnchor;
    final int topTargetValue = top.target.getFinalValue();
    final int start = top.getMargin() + topTargetValue;
    final WidgetAnchor bottom = widget.bottomAnchor;
    final int end = bottom.target.getFinalValue() - bottom.getMargin();
    // Nothing is sized or placed when the margins leave negative room.
    if (end >= start) {
      int height = widget.getHeight();
      if (widget.visibility != 8) {
        final int matchDefault = widget.verticalMatchDefault;
        if (matchDefault == 2) {
          height = (int) (bias * 0.5f * (layout instanceof WidgetContainer ? layout.getHeight() : layout.parent.getHeight()));
        } else if (matchDefault == 0) {
          height = end - start;
        }
        height = Math.max(widget.minHeight, height);
        final int maxHeight = widget.maxHeight;
        if (maxHeight > 0) {
          height = Math.min(maxHeight, height);
        }
      }
      // Example: start 0, end 200, matchDefault 0, maxHeight 120 and bias 1 give height 120 and
      // position (int) 80.5 = 80, so the bounds are 80 to 200.
      final int position = start + (int) (bias * (end - start - height) + 0.5f);
      widget.setVerticalBounds(position, height + position);
      applyVerticalChain(level + 1, measurer, widget);
    }
  }

  /**
   * Vertical pass from one widget, mirroring applyHorizontalChain with anchors 3 and 5 and
   * dimensionBehaviors[1]. After the top and bottom dependents, it aligns the children attached to
   * anchor 6 by their baselines. A GuideWidget walks only its top dependents and never gets
   * verticalPassDone set.
   */
  public static void applyVerticalChain(final int level, final MeasureCallback measurer, final LayoutWidget widget) {
    if (!widget.verticalPassDone) {
      // As in the horizontal pass, only a non-container that still needs measuring and passes
      // hasFlexibleSize is measured here.
      if (!(widget instanceof WidgetContainer) && widget.needsMeasure() && hasFlexibleSize(widget)) {
        WidgetContainer.measureChild(widget, measurer, new WidgetMeasure());
      }
      final WidgetAnchor top = widget.getAnchor(3);
      final WidgetAnchor bottom = widget.getAnchor(5);
      final int topValue = top.getFinalValue();
      final int bottomValue = bottom.getFinalValue();
      final HashSet topDependents = top.dependents;
      if (topDependents != null && top.resolved) {
        for (final WidgetAnchor anchor : (HashSet<WidgetAnchor>) topDependents) {
          final LayoutWidget child = anchor.owner;
          final int nextLevel = level + 1;
          final boolean canMeasure = hasFlexibleSize(child);
          final WidgetAnchor childTop = child.topAnchor;
          final WidgetAnchor childBottom = child.bottomAnchor;
          if (child.needsMeasure() && canMeasure) {
            WidgetContainer.measureChild(child, measurer, new WidgetMeasure());
          }
          WidgetAnchor opposite;
          boolean oppositeResolved;
          // oppositeResolved follows the same rule as horizontally, using the top and bottom
          // anchors.
          if (anchor != childTop || (opposite = childBottom.target) == null || !opposite.resolved) {
            if (anchor == childBottom) {
              final WidgetAnchor topTarget = childTop.target;
              oppositeResolved = topTarget != null && topTarget.resolved;
            } else {
              oppositeResolved = false;
            }
          } else {
            oppositeResolved = true;
          }
          final int childBehavior = child.dimensionBehaviors[1];
          // A behaviour-3 child whose size can't be found directly goes only to
          // applyVerticalMatch, under the vertical versions of the horizontal conditions.
          if (childBehavior == 3 && !canMeasure) {
            if (childBehavior == 3 && child.maxHeight >= 0 && child.minHeight >= 0
                && (child.visibility == 8 || child.verticalMatchDefault == 0 && child.dimensionRatio == 0.0f)
                && !child.isVerticallyChained() && oppositeResolved && !child.isVerticallyChained()) {
              applyVerticalMatch(nextLevel, widget, measurer, child);
            }
            continue;
          }
          if (child.needsMeasure()) {
            continue;
          }
          // Example: topValue 40, margin 16 and height 30 give bounds 56 to 86.
          if (anchor == childTop && childBottom.target == null) {
            final int position = childTop.getMargin() + topValue;
            child.setVerticalBounds(position, child.getHeight() + position);
            applyVerticalChain(nextLevel, measurer, child);
            continue;
          }
          // Example: topValue 40, margin 16 and height 30 give bounds -6 to 24.
          if (anchor == childBottom && childTop.target == null) {
            final int position = topValue - childBottom.getMargin();
            child.setVerticalBounds(position - child.getHeight(), position);
            applyVerticalChain(nextLevel, measurer, child);
            continue;
          }
          if (oppositeResolved && !child.isVerticallyChained()) {
            applyVerticalCentering(nextLevel, measurer, child);
          }
        }
      }
      if (!(widget instanceof GuideWidget)) {
        final HashSet bottomDependents = bottom.dependents;
        if (bottomDependents != null && bottom.resolved) {
          for (final WidgetAnchor anchor : (HashSet<WidgetAnchor>) bottomDependents) {
            final LayoutWidget child = anchor.owner;
            final int nextLevel = level + 1;
            final boolean canMeasure = hasFlexibleSize(child);
            final WidgetAnchor childTop = child.topAnchor;
            final WidgetAnchor childBottom = child.bottomAnchor;
            if (child.needsMeasure() && canMeasure) {
              WidgetContainer.measureChild(child, measurer, new WidgetMeasure());
            }
            WidgetAnchor opposite;
            boolean oppositeResolved;
            if (anchor != childTop || (opposite = childBottom.target) == null || !opposite.resolved) {
              if (anchor == childBottom) {
                final WidgetAnchor topTarget = childTop.target;
                oppositeResolved = topTarget != null && topTarget.resolved;
              } else {
                oppositeResolved = false;
              }
            } else {
              oppositeResolved = true;
            }
            final int childBehavior = child.dimensionBehaviors[1];
            if (childBehavior == 3 && !canMeasure) {
              if (childBehavior == 3 && child.maxHeight >= 0 && child.minHeight >= 0
                  && (child.visibility == 8 || child.verticalMatchDefault == 0 && child.dimensionRatio == 0.0f)
                  && !child.isVerticallyChained() && oppositeResolved && !child.isVerticallyChained()) {
                applyVerticalMatch(nextLevel, widget, measurer, child);
              }
              continue;
            }
            if (child.needsMeasure()) {
              continue;
            }
            if (anchor == childTop && childBottom.target == null) {
              // Example: bottomValue 500, margin 8 and height 60 give bounds 508 to 568.
              final int position = childTop.getMargin() + bottomValue;
              child.setVerticalBounds(position, child.getHeight() + position);
              applyVerticalChain(nextLevel, measurer, child);
              continue;
            }
            if (anchor == childBottom && childTop.target == null) {
              // Example: bottomValue 500, margin 8 and height 60 give bounds 432 to 492.
              final int position = bottomValue - childBottom.getMargin();
              child.setVerticalBounds(position - child.getHeight(), position);
              applyVerticalChain(nextLevel, measurer, child);
              continue;
            }
            if (oppositeResolved && !child.isVerticallyChained()) {
              applyVerticalCentering(nextLevel, measurer, child);
            }
          }
        }
        // Baseline dependents are handled only for non-guide widgets, and only once anchor 6 is
        // resolved.
        final WidgetAnchor baseline = widget.getAnchor(6);
        if (baseline.dependents != null && baseline.resolved) {
          final int baselineValue = baseline.getFinalValue();
          for (final WidgetAnchor anchor : (HashSet<WidgetAnchor>) baseline.dependents) {
            final LayoutWidget child = anchor.owner;
            final int nextLevel = level + 1;
            final boolean canMeasure = hasFlexibleSize(child);
            final WidgetAnchor childBaseline = child.baselineAnchor;
            if (child.needsMeasure() && canMeasure) {
              WidgetContainer.measureChild(child, measurer, new WidgetMeasure());
            }
            // Three kinds of child are skipped: a behaviour-3 child whose size can't be found
            // directly, a child still needing measurement, and a dependent that is not the child's
            // own baseline anchor.
            if (child.dimensionBehaviors[1] == 3 && !canMeasure || child.needsMeasure() || anchor != childBaseline) {
              continue;
            }
            // The target baseline is this widget's baseline value plus the dependent anchor's
            // margin.
            final int baselinePosition = anchor.getMargin() + baselineValue;
            if (child.hasBaseline) {
              // Place the child so that its baseline lands on the resolved position.
              final int topPosition = baselinePosition - child.baselineOffset;
              final int bottomPosition = child.height + topPosition;
              // positionY and the three anchor values are written directly rather than through
              // setVerticalBounds, and resolvedVertically is set to true.
              child.positionY = topPosition;
              child.topAnchor.setFinalValue(topPosition);
              child.bottomAnchor.setFinalValue(bottomPosition);
              childBaseline.setFinalValue(baselinePosition);
              child.resolvedVertically = true;
            }
            // The child is recursed into even without a baseline, so its dependents are still
            // walked from whatever values its anchors hold.
            applyVerticalChain(nextLevel, measurer, child);
          }
        }
        widget.verticalPassDone = true;
        return;
      }
    }
  }

  // Compile-only shapes: ConstraintLayout's direct resolution internals (its widget, container, guideline, anchor,
  // measure and measurer), Compose's legacy text field value (text and packed selection) and the hide option that
  // the methods above name (this class merges copies that nothing calls). Their bodies throw; ListSorting is
  // Kotlin's sortedWith.
  public abstract static class LayoutWidget {
    /**
     * Index 0 holds the horizontal behaviour and index 1 the vertical one, as every method above
     * reads them.
     */
    public int[] dimensionBehaviors;
    public LayoutWidget parent;
    public int horizontalMatchDefault;
    public int verticalMatchDefault;
    public float dimensionRatio;
    /**
     * These are the visit flags the chain methods check first and set at the end of a non-guide
     * pass.
     */
    public boolean horizontalPassDone;
    public boolean verticalPassDone;
    public WidgetAnchor leftAnchor;
    public WidgetAnchor rightAnchor;
    public WidgetAnchor topAnchor;
    public WidgetAnchor bottomAnchor;
    public WidgetAnchor baselineAnchor;
    public int minWidth;
    public int maxWidth;
    public int minHeight;
    public int maxHeight;
    public int visibility;
    public float horizontalBias;
    public float verticalBias;
    /**
     * The baseline step of applyVerticalChain reads or writes these five fields directly.
     */
    public boolean hasBaseline;
    public int baselineOffset;
    public int height;
    public int positionY;
    public boolean resolvedVertically;

    public abstract boolean hasFixedWidth();

    public abstract boolean hasFixedHeight();

    public abstract boolean isMatchResolvable(int orientation);

    public abstract boolean isSizeResolved(int orientation, int size);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract boolean needsMeasure();

    /**
     * The chain methods use types 2 and 4 for the horizontal pair, 3 and 5 for the vertical pair,
     * and 6 for the baseline.
     */
    public abstract WidgetAnchor getAnchor(int type);

    public abstract boolean isHorizontallyChained();

    public abstract boolean isVerticallyChained();

    public abstract void setHorizontalBounds(int left, int right);

    public abstract void setVerticalBounds(int top, int bottom);
  }

  public abstract static class WidgetContainer extends LayoutWidget {
    static void measureChild(LayoutWidget widget, MeasureCallback measurer, WidgetMeasure measure) {
      throw new UnsupportedOperationException();
    }
  }

  public abstract static class GuideWidget extends LayoutWidget {
  }

  public abstract static class WidgetAnchor {
    public LayoutWidget owner;
    public WidgetAnchor target;
    /**
     * The chain methods walk dependents, and place each dependent's owner, only when resolved is
     * true.
     */
    public HashSet dependents;
    public boolean resolved;

    public abstract int getFinalValue();

    public abstract void setFinalValue(int value);

    public abstract int getMargin();
  }

  public static final class WidgetMeasure {
  }

  public interface MeasureCallback {
  }

  public abstract static class TextState {
    public StyledText text;
    /**
     * selection packs two offsets into one long, which SelectionRanges unpacks as start and end.
     */
    public long selection;
  }

  public abstract static class StyledText {
    public String plainText;

    public abstract StyledText subSequence(int start, int end);
  }

  public abstract static class SelectionRanges {
    static int selectionStart(long selection) {
      throw new UnsupportedOperationException();
    }

    static int selectionEnd(long selection) {
      throw new UnsupportedOperationException();
    }
  }

  public static final class HideOption {
    public HideOption(String title, int actionId, String explain, int order) {
      throw new UnsupportedOperationException();
    }
  }

  public abstract static class ListSorting {
    /**
     * Delegates to Kotlin's sortedWith, which returns a new list and sorts stably.
     */
    static List sortedWith(List list, java.util.Comparator comparator) {
      return kotlin.collections.CollectionsKt.sortedWith(list, comparator);
    }
  }
}
