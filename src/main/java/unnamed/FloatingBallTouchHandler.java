/*
 * Turns touches on a floating overlay ball into ball movement, volume changes and configured
 * actions. The TouchGestureCallbacks methods work together through shared state. onDown resets
 * per-touch state on the shared FloatingBallController. onDragMove either drags the ball or, after
 * a long press, previews or fires a directional action. onDragRelease then settles the ball or
 * fires the action the long-press drag ended on. Taps, double taps and eight directional swipes
 * each look up an item in the controller's action store and run it through performItemAction.
 * Nearly all state lives on the controller or in the fields here, so move and release rely on
 * onDown having run for the same touch.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;
import com.obvania.buttonmaster.ui.ActivityFloatingBallPosChangeConfirm;
import com.obvania.buttonmaster.widget.RippleEffectView;
import com.obvania.buttonmasterpaid.R;

public final class FloatingBallTouchHandler implements TouchGestureCallbacks
{
	/**
	 * Controller whose fields hold nearly all per-touch state; every callback reads and writes it
	 * through the local b.
	 */
	public final FloatingBallController ball;
	/**
	 * downRaw is the screen point of this touch's down event and the origin for swipe direction;
	 * lastRaw is the last point that moved more than touchSlop, so dx and dy in onDragMove are
	 * measured from it rather than from the previous event.
	 */
	public float lastRawX, lastRawY, downRawX, downRawY;
	/**
	 * Finger position minus the window origin at down; subtracting it from a raw point keeps the
	 * ball under the finger. Example: layout x 100 and down at raw x 130 give offset 30, so a
	 * finger at 200 places the ball at 170.
	 */
	public float touchOffsetX, touchOffsetY;
	/**
	 * Per-direction latches: a swipe method runs only while its own flag is false, and each run
	 * clears all the others, so one direction does not repeat during a touch but a change of
	 * direction still fires.
	 */
	public boolean downFired, upFired, leftFired, rightFired;
	public boolean upLeftFired, upRightFired, downLeftFired, downRightFired;

	public FloatingBallTouchHandler(FloatingBallController ball)
	{
		this.ball = ball;
	}

	@Override
	public boolean onDown(MotionEvent e)
	{
		FloatingBallController b = ball;
		if (b.ballView == null)
			return false;
		// Clears every latch and all volume-drag state from the previous touch; -1 for the volumes
		// and 0 for swipeAxis mean "not yet chosen".
		resetFlags();
		b.actionHandled.set(false);
		b.volumeAdjusting = false;
		b.startVolume = -1;
		b.currentVolume = -1;
		b.lastVolumeOffset = 0f;
		b.volumeSteps = 0;
		b.swipeAxis = 0;
		b.swipeStartRawY = 0;
		b.swipeStartRawX = 0;
		b.lastTouchRawY = e.getRawY();
		b.lastTouchRawX = e.getRawX();
		// Cleared here, so the volume branch of onDragMove changes nothing unless an audio manager
		// is set again before the drag reaches it.
		b.audioManager = null;
		downRawX = e.getRawX();
		downRawY = e.getRawY();
		b.ballView.setPressed(true);
		// In drag modes 2 and 3, a touch that lands while the settle animation runs keeps the
		// previous moved flag; in other modes, or with the animator idle, the touch starts as not
		// moved.
		if (b.dragMode == 3 || b.dragMode == 2) {
			ValueAnimator anim = b.settleAnimator;
			if (anim == null || !anim.isStarted())
				b.moved = false;
		} else
			b.moved = false;
		b.longPressed = false;
		b.positionChanged = false;
		lastRawX = e.getRawX();
		lastRawY = e.getRawY();
		// Read from layoutParams before any move in this touch, so the offset matches where the
		// ball was when the finger landed.
		touchOffsetX = lastRawX - b.layoutParams.x;
		touchOffsetY = lastRawY - b.layoutParams.y;
		b.iconContainer.startAnimation((AnimationSet) b.pressAnimation.getValue());
		ImageView icon = b.iconView;
		Drawable d = icon != null ? icon.getDrawable() : null;
		// Stop comes before start because AnimationDrawable.start has no effect while the
		// animation is already running; this order replays it from the first frame.
		if (d instanceof AnimationDrawable) {
			((AnimationDrawable) d).stop();
			((AnimationDrawable) d).start();
		}
		b.gestureDetector.longPressEnabled = b.longPressEnabled;
		b.prepareForTouch();
		b.refreshAppearance();
		// Idle hiding is rescheduled on every down except while the intro is showing.
		if (!b.showingIntro)
			FloatingBallController.scheduleIdleHide(b, false);
		// With no settle animation running, the trail restarts with one point: the saved position
		// in top and left and the content view's padding in the other four fields. The same object
		// goes into both lists.
		if (b.settleAnimator == null || !b.settleAnimator.isStarted()) {
			b.trailPoints.clear();
			b.committedPoints.clear();
			Spacing spacing = new Spacing();
			spacing.top = (int) b.savedX;
			spacing.left = (int) b.savedY;
			e.getPressure();
			e.getTouchMajor();
			e.getTouchMinor();
			e.getAxisValue(24);
			e.getAxisValue(25);
			e.getOrientation();
			View v = b.getContentView();
			if (v != null) {
				spacing.bottom = v.getPaddingLeft();
				spacing.right = v.getPaddingRight();
				spacing.start = v.getPaddingTop();
				spacing.end = v.getPaddingBottom();
			}
			b.trailPoints.add(spacing);
			b.committedPoints.add(spacing);
		} else {
			// A touch during the settle animation stops it and keeps the already-built path
			// instead of starting a new one.
			if (b.settleAnimator != null)
				b.settleAnimator.cancel();
			b.settleAnimator = null;
			// Drop trail points that were never committed
			for (int i = b.trailPoints.size() - 1; i >= 0; i--)
			{
				// Walking backwards means a removal never shifts the elements still to be visited.
				Spacing p = (Spacing) b.trailPoints.get(i);
				if (!b.committedPoints.contains(p))
					b.trailPoints.remove(p);
			}
		}
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e)
	{
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e)
	{
		return false;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e)
	{
		FloatingBallController b = ball;
		// While the intro is showing, a tap only ends it: the ripple is hidden and reset, the
		// layout is rebuilt for the current mode and a finish-intro broadcast is sent; no action
		// runs.
		if (b.showingIntro) {
			b.setRippleVisible(false);
			View rv = b.longPressRippleEffectView;
			if (rv == null) {
				// A missing ripple view ends this path in an exception; the throw null makes sure
				// execution cannot continue even if the helper returns.
				NullChecks.throwUninitialized("mLongPressRippleEffectView");
				throw null;
			}
			rv.setVisibility(8);
			RippleEffectView rv2 = b.longPressRippleEffectView;
			if (rv2 == null) {
				NullChecks.throwUninitialized("mLongPressRippleEffectView");
				throw null;
			}
			rv2.reset();
			b.updateLayoutForRotation(b.layoutMode);
			b.showingIntro = false;
			LocalBroadcaster.getInstance(ButtonMasterUtils.appContext)
					.sendBroadcast(new Intent("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.FINISH_INTRO"));
			return false;
		}
		// A tap reported after a long press is ignored, so it cannot add a single-tap action to
		// the long-press one.
		if (b.longPressed)
			return false;
		b.hideFullscreenInfo();
		// While a recording session is active and the holder's state is not 1, a tap drives the
		// recording UI instead of the tap item. States 2 and 3 open the control panel or hide
		// everything; any other state shows the record panel with the time view's current text.
		if (ServiceRecordScreen.isSessionActive() && ScreenStateHolder.getInstance().getRecordingState() != 1) {
			if (ScreenStateHolder.getInstance().getRecordingState() == 2) {
				if (ServiceRecordScreen.isRecordingRunning())
					b.hideAll(false);
				else
					FloatingButtonManager.showControlPanel(b.overlayContext, false);
			} else if (ScreenStateHolder.getInstance().getRecordingState() == 3) {
				FloatingButtonManager.showControlPanel(b.overlayContext, false);
			} else {
				TextView tv = b.recordTimeView;
				String dur = String.valueOf(tv != null ? tv.getText() : null);
				b.showScreenRecordPanel(dur, true);
			}
		} else {
			// Otherwise the single-tap item for this button runs, labelled with the localized
			// single-tap name.
			String itemName = b.context.getString(R.string.lec_action_single_tap);
			b.performItemAction(2000, (long) 1000, itemName, b.actionStore.getSingleItem(1, b.buttonId));
		}
		// Both tap outcomes end by clearing moved and cancelling the running animation.
		b.moved = false;
		b.cancelAnimation();
		return false;
	}

	@Override
	public boolean onScrollIgnored(MotionEvent down, MotionEvent current)
	{
		return false;
	}

	@Override
	public boolean onDragMove(MotionEvent e)
	{
		FloatingBallController b = ball;
		View view = b.ballView;
		if (view == null)
			return false;
		// Any move drops the pressed look and marks the touch as moved, which onDragRelease uses
		// to decide whether to settle the ball.
		view.setPressed(false);
		b.moved = true;
		float dx = e.getRawX() - lastRawX;
		float dy = e.getRawY() - lastRawY;
		b.lastTouchRawY = e.getRawY();
		b.lastTouchRawX = e.getRawX();
		// Long-press drag: the ball follows the finger, and the offset from the down point is read
		// as a direction; onDragRelease later moves the ball back to its down position.
		if (b.longPressed && b.longPressEnabled) {
			float swipeX = e.getRawX() - downRawX;
			float swipeY = e.getRawY() - downRawY;
			int newX = (int) (e.getRawX() - touchOffsetX);
			int newY = (int) (e.getRawY() - touchOffsetY);
			if (b.layoutParams.x != newX || b.layoutParams.y != newY)
				b.clampAndMove(newX, newY);
			// Volume adjustment by dragging after a long press
			if (b.volumeAdjusting && (Math.abs(swipeX) > b.touchSlop || Math.abs(swipeY) > b.touchSlop)) {
				// Angle of the offset from the down point, shifted by +180 into 0..360. Examples:
				// straight right (x 100, y 0) gives 90+180 = 270, straight down 180, straight left
				// 90, straight up 360, and a hair left of up just above 0.
				int deg = (int) (Math.atan2(swipeX, swipeY) * 180 / Math.PI) + 180;
				// The axis is chosen once per touch and then kept, so a curving drag cannot switch
				// volume items. Diagonals win only when one of their two directions is enabled;
				// otherwise the up and down sectors give axis 1 and everything else axis 2.
				if (b.swipeAxis == 0) {
					if ((b.upLeftEnabled || b.downRightEnabled)
							&& (GestureAngleSector.isUpLeft(deg) || GestureAngleSector.isDownRight(deg)))
						b.swipeAxis = 3;
					else if ((b.upRightEnabled || b.downLeftEnabled)
							&& (GestureAngleSector.isUpRight(deg) || GestureAngleSector.isDownLeft(deg)))
						b.swipeAxis = 4;
					else if (GestureAngleSector.isUp(deg) || GestureAngleSector.isDown(deg))
						b.swipeAxis = 1;
					else
						b.swipeAxis = 2;
				}
				// As assigned, yDelta holds the horizontal offset and xDelta the vertical offset
				// from swipeStartRaw.
				float yDelta = e.getRawX() - b.swipeStartRawX;
				float xDelta = e.getRawY() - b.swipeStartRawY;
				// Positive means up, right, up-left or up-right. Example: axis 3 with horizontal
				// -30 and vertical -30 gives -(-60)/1.414 ≈ 42.4, which is positive, so the
				// up-left item is used. Axis 4 with horizontal +30 and vertical -30 gives 60/1.414
				// ≈ 42.4, the up-right item.
				int fd = b.swipeAxis;
				// Offset projected onto the chosen axis
				float diagonal = fd == 1 ? -xDelta
						: (fd == 2 ? yDelta
						: (fd == 3 ? -(yDelta + xDelta) / 1.414f
						: (fd == 4 ? (yDelta - xDelta) / 1.414f : 0f)));
				ButtonItem item;
				if (fd == 1)
					item = diagonal > 0.0f ? b.actionStore.getSwipeUpItem(1, b.buttonId)
							: b.actionStore.getSwipeDownItem(1, b.buttonId);
				else if (fd == 2)
					item = diagonal > 0.0f ? b.actionStore.getSwipeRightItem(1, b.buttonId)
							: b.actionStore.getSwipeLeftItem(1, b.buttonId);
				else if (fd == 3)
					item = diagonal > 0.0f ? b.actionStore.getSwipeUpLeftItem(1, b.buttonId)
							: b.actionStore.getSwipeDownRightItem(1, b.buttonId);
				else if (fd == 4)
					item = diagonal > 0.0f ? b.actionStore.getSwipeUpRightItem(1, b.buttonId)
							: b.actionStore.getSwipeDownLeftItem(1, b.buttonId);
				else
					item = b.actionStore.getSwipeUpItem(1, b.buttonId);
				// Only items with custom id 41, 42, 44 or 45 turn the drag into volume control;
				// any other item falls through to the direction preview below.
				if (item.getCustomId() == 41 || item.getCustomId() == 42
						|| item.getCustomId() == 44 || item.getCustomId() == 45) {
					AudioManager am = b.audioManager;
					// With no audio manager set, the move is consumed without changing volume and
					// without marking the action handled.
					if (am != null) {
						try {
							// Stream 3 is AudioManager.STREAM_MUSIC. Half the axis range covers
							// the whole volume scale; for example, range 600 and max 15 give
							// 600/2/15 = 20 px per step. Axis 2 uses the horizontal range, while
							// all other axes, diagonals included, use the vertical one.
							int max = am.getStreamMaxVolume(3);
							int length = b.swipeAxis == 2 ? b.horizontalRange : b.verticalRange;
							if (length > 0 && max > 0) {
								float stepLength = length / 2.0f / max;
								// Ids 44 and 45 step relative to the current level. With 20 px
								// steps, an offset of 65 rounds to 3; if 1 step was already
								// applied, two raise calls follow and volumeSteps becomes 3.
								// Integer.MIN_VALUE is USE_DEFAULT_STREAM_TYPE and flag 1 shows
								// the system volume UI.
								if (item.getCustomId() == 44 || item.getCustomId() == 45) {
									int steps = Math.round(diagonal / stepLength);
									int dSteps = steps - b.volumeSteps;
									if (dSteps != 0) {
										int dir = dSteps > 0 ? 1 : -1;
										int count = Math.abs(dSteps);
										for (int i2 = 0; i2 < count; i2++)
											am.adjustSuggestedStreamVolume(dir, Integer.MIN_VALUE, 1);
										b.volumeSteps = steps;
									}
								} else {
									// Ids 41 and 42 set an absolute level: startVolume plus the
									// rounded steps, clamped to 0..max. The level is written only
									// when it changes and the offset has moved at least half a
									// step since the last write, which stops flicker at a step
									// boundary.
									int steps = Math.round(diagonal / stepLength);
									int next = MathUtils.clamp(b.startVolume + steps, 0, max);
									if (next != b.currentVolume && Math.abs(diagonal - b.lastVolumeOffset) >= 0.5f * stepLength) {
										am.setStreamVolume(3, next, 1);
										b.currentVolume = next;
										b.lastVolumeOffset = diagonal;
									}
								}
							}
						} catch (Exception ignored) {
						}
						// Marks the gesture handled so onDragRelease does not also fire a swipe
						// action for it.
						b.actionHandled.set(true);
						return false;
					}
					return false;
				}
			}
			// Still within touchSlop of the down point: highlight the ripple's centre and preview
			// the controller's item title.
			if (!(Math.abs(swipeX) > b.touchSlop) && !(Math.abs(swipeY) > b.touchSlop)) {
				RippleEffectView rer = b.longPressRippleEffectView;
				if (rer == null) {
					NullChecks.throwUninitialized("mLongPressRippleEffectView");
					throw null;
				}
				if (rer.showDirection(true, false, false, false, false, false, false, false, false))
					b.updateNotificationState(true, false);
				String title = b.getItemTitle();
				b.showFullscreenInfo(title, !TextUtils.isEmpty(title));
				return false;
			}
			// With no diagonal enabled, the larger offset picks the direction, and equal offsets
			// count as vertical.
			if (!b.upLeftEnabled && !b.upRightEnabled && !b.downLeftEnabled && !b.downRightEnabled) {
				if (Math.abs(swipeX) > Math.abs(swipeY)) {
					if (swipeX > 0.0f)
						longPressRight();
					else
						longPressLeft();
				} else if (swipeY > 0.0f)
					longPressDown();
				else
					longPressUp();
				return false;
			}
			// Enabled diagonals are tested before the four straight sectors. A disabled diagonal
			// falls through to the straight checks, and an angle in none of them changes nothing.
			int deg2 = (int) (Math.atan2(swipeX, swipeY) * 180 / Math.PI) + 180;
			if (b.upLeftEnabled && GestureAngleSector.isUpLeft(deg2)) {
				RippleEffectView rer = b.longPressRippleEffectView;
				if (rer == null) {
					NullChecks.throwUninitialized("mLongPressRippleEffectView");
					throw null;
				}
				if (rer.showDirection(false, false, false, false, false, true, false, false, false))
					b.updateNotificationState(true, false);
				String label = FloatingBallController.getItemLabel(
						b.actionStore.getSwipeUpLeftItem(1, b.buttonId));
				// triggerMode 1 fires the action as soon as the finger enters the sector and marks
				// it handled; other modes only preview the label and leave the action for release.
				if (b.triggerMode == 1) {
					b.actionHandled.set(true);
					swipeUpLeft();
					b.hideFullscreenInfo();
				} else {
					b.showFullscreenInfo(label, b.longPressed && !TextUtils.isEmpty(label));
				}
				return false;
			} else if (b.upRightEnabled && GestureAngleSector.isUpRight(deg2)) {
				RippleEffectView rer = b.longPressRippleEffectView;
				if (rer == null) {
					NullChecks.throwUninitialized("mLongPressRippleEffectView");
					throw null;
				}
				if (rer.showDirection(false, false, false, false, false, false, true, false, false))
					b.updateNotificationState(true, false);
				String label = FloatingBallController.getItemLabel(
						b.actionStore.getSwipeUpRightItem(1, b.buttonId));
				if (b.triggerMode == 1) {
					b.actionHandled.set(true);
					swipeUpRight();
					b.hideFullscreenInfo();
				} else {
					b.showFullscreenInfo(label, b.longPressed && !TextUtils.isEmpty(label));
				}
				return false;
			} else if (b.downLeftEnabled && GestureAngleSector.isDownLeft(deg2)) {
				RippleEffectView rer = b.longPressRippleEffectView;
				if (rer == null) {
					NullChecks.throwUninitialized("mLongPressRippleEffectView");
					throw null;
				}
				if (rer.showDirection(false, false, false, false, false, false, false, true, false))
					b.updateNotificationState(true, false);
				String label = FloatingBallController.getItemLabel(
						b.actionStore.getSwipeDownLeftItem(1, b.buttonId));
				if (b.triggerMode == 1) {
					b.actionHandled.set(true);
					swipeDownLeft();
					b.hideFullscreenInfo();
				} else {
					b.showFullscreenInfo(label, b.longPressed && !TextUtils.isEmpty(label));
				}
				return false;
			} else if (b.downRightEnabled && GestureAngleSector.isDownRight(deg2)) {
				RippleEffectView rer = b.longPressRippleEffectView;
				if (rer == null) {
					NullChecks.throwUninitialized("mLongPressRippleEffectView");
					throw null;
				}
				if (rer.showDirection(false, false, false, false, false, false, false, false, true))
					b.updateNotificationState(true, false);
				String label = FloatingBallController.getItemLabel(
						b.actionStore.getSwipeDownRightItem(1, b.buttonId));
				if (b.triggerMode == 1) {
					b.actionHandled.set(true);
					swipeDownRight();
					b.hideFullscreenInfo();
				} else {
					b.showFullscreenInfo(label, b.longPressed && !TextUtils.isEmpty(label));
				}
				return false;
			} else if (GestureAngleSector.isUp(deg2)) {
				longPressUp();
				return false;
			} else if (GestureAngleSector.isRight(deg2)) {
				longPressRight();
				return false;
			} else if (GestureAngleSector.isDown(deg2)) {
				longPressDown();
				return false;
			} else if (GestureAngleSector.isLeft(deg2)) {
				longPressLeft();
				return false;
			}
		} else if (!b.showingIntro) {
			// On a plain drag, lastRaw advances only after the finger passes touchSlop. Drag mode
			// 3 then reschedules idle hiding; otherwise, with long press enabled, the running
			// animation is cancelled.
			if (Math.abs(dx) > b.touchSlop || Math.abs(dy) > b.touchSlop) {
				lastRawX = e.getRawX();
				lastRawY = e.getRawY();
				if (b.dragMode == 3) {
					FloatingBallController.scheduleIdleHide(b, true);
				} else if (b.longPressEnabled) {
					b.cancelAnimation();
				}
			}
			// Every mode except 1 moves the ball with the finger and appends the new position to
			// the trail; mode 1 keeps the ball still and can read the drag as a swipe instead.
			if (b.dragMode != 1) {
				b.clampAndMove((int) (e.getRawX() - touchOffsetX), (int) (e.getRawY() - touchOffsetY));
				// The point reads layoutParams after the move, so it records wherever clampAndMove
				// actually placed the ball.
				Spacing spacing2 = new Spacing();
				spacing2.top = b.layoutParams.x;
				spacing2.left = b.layoutParams.y;
				e.getPressure();
				e.getTouchMajor();
				e.getTouchMinor();
				e.getAxisValue(24);
				e.getAxisValue(25);
				e.getOrientation();
				View v2 = b.getContentView();
				if (v2 != null) {
					spacing2.bottom = v2.getPaddingLeft();
					spacing2.right = v2.getPaddingRight();
					spacing2.start = v2.getPaddingTop();
					spacing2.end = v2.getPaddingBottom();
				}
				b.trailPoints.add(spacing2);
				return false;
			}
			// Here a swipe fires at most once per touch, measured from the down point, and only
			// with swipe gestures on and long press off.
			if (b.swipeGesturesEnabled && !b.longPressEnabled && !upFired && !downFired && !leftFired && !rightFired
					&& !upLeftFired && !upRightFired && !downLeftFired && !downRightFired) {
				float swipeX = e.getRawX() - downRawX;
				float swipeY = e.getRawY() - downRawY;
				if (Math.abs(swipeX) > b.touchSlop || Math.abs(swipeY) > b.touchSlop) {
					// Same direction rules as the long-press path: enabled diagonals first, then
					// the straight sectors; without diagonals the larger axis decides.
					if (b.upLeftEnabled || b.upRightEnabled || b.downLeftEnabled || b.downRightEnabled) {
						int deg4 = (int) (Math.atan2(swipeX, swipeY) * 180 / Math.PI) + 180;
						if (b.upLeftEnabled && GestureAngleSector.isUpLeft(deg4))
							swipeUpLeft();
						else if (b.upRightEnabled && GestureAngleSector.isUpRight(deg4))
							swipeUpRight();
						else if (b.downLeftEnabled && GestureAngleSector.isDownLeft(deg4))
							swipeDownLeft();
						else if (b.downRightEnabled && GestureAngleSector.isDownRight(deg4))
							swipeDownRight();
						else if (GestureAngleSector.isUp(deg4))
							swipeUp();
						else if (GestureAngleSector.isRight(deg4))
							swipeRight();
						else if (GestureAngleSector.isDown(deg4))
							swipeDown();
						else if (GestureAngleSector.isLeft(deg4))
							swipeLeft();
					} else if (Math.abs(swipeX) > Math.abs(swipeY)) {
						if (swipeX > 0.0f)
							swipeRight();
						else
							swipeLeft();
					} else if (swipeY > 0.0f)
						swipeDown();
					else
						swipeUp();
				}
			}
		}
		return false;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e)
	{
		FloatingBallController b = ball;
		// Double taps are ignored during the intro. Otherwise the double-tap item runs only when
		// isViewVisible reports false, and the touch ends the same way as a single tap.
		if (b.showingIntro)
			return false;
		b.setRippleVisible(false);
		if (!FloatingBallController.isViewVisible(b)) {
			String itemName = b.context.getString(R.string.lec_action_double_tap);
			b.performItemAction(2001, (long) 1001, itemName, b.actionStore.getDoubleItem(1, b.buttonId));
		}
		b.moved = false;
		b.cancelAnimation();
		return false;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e)
	{
		return false;
	}

	@Override
	public void onDragRelease(MotionEvent e)
	{
		FloatingBallController b = ball;
		if (b.ballView == null)
			return;
		b.ballView.setPressed(false);
		// Every release restores the icon, clears the latches and ends the touch on the controller
		// before any mode-specific handling.
		b.iconContainer.startAnimation((AnimationSet) b.releaseAnimation.getValue());
		resetFlags();
		b.cancelAnimation();
		b.finishTouch();
		// End of a long-press drag: hide and reset the ripple, return the ball to where the finger
		// went down, then fire the release action.
		if (b.longPressed && b.longPressEnabled) {
			View rv = b.longPressRippleEffectView;
			if (rv == null) {
				NullChecks.throwUninitialized("mLongPressRippleEffectView");
				throw null;
			}
			rv.setVisibility(8);
			RippleEffectView rv2 = b.longPressRippleEffectView;
			if (rv2 == null) {
				NullChecks.throwUninitialized("mLongPressRippleEffectView");
				throw null;
			}
			rv2.reset();
			// downRaw minus the offset is the window position at down, so the ball returns exactly
			// to its starting place.
			b.clampAndMove((int) (downRawX - touchOffsetX), (int) (downRawY - touchOffsetY));
			float swipeX = e.getRawX() - downRawX;
			float swipeY = e.getRawY() - downRawY;
			// getAndSet reads and clears the flag in one step; if an action already ran during the
			// move, through volume or triggerMode 1, nothing fires now.
			if (!b.actionHandled.getAndSet(false)) {
				// Direction is judged from the whole offset between down and up. A drag within
				// touchSlop, or an angle outside every sector, counts as a plain long press and
				// goes to onLongPress.
				if (b.upLeftEnabled || b.upRightEnabled || b.downLeftEnabled || b.downRightEnabled) {
					if (Math.abs(swipeX) > b.touchSlop || Math.abs(swipeY) > b.touchSlop) {
						int deg = (int) (Math.atan2(swipeX, swipeY) * 180 / Math.PI) + 180;
						if (b.upLeftEnabled && GestureAngleSector.isUpLeft(deg)) {
							if (!b.actionHandled.get())
								swipeUpLeft();
						} else if (b.upRightEnabled && GestureAngleSector.isUpRight(deg)) {
							if (!b.actionHandled.get())
								swipeUpRight();
						} else if (b.downLeftEnabled && GestureAngleSector.isDownLeft(deg)) {
							if (!b.actionHandled.get())
								swipeDownLeft();
						} else if (b.downRightEnabled && GestureAngleSector.isDownRight(deg)) {
							if (!b.actionHandled.get())
								swipeDownRight();
						} else if (GestureAngleSector.isUp(deg)) {
							if (!b.actionHandled.get())
								swipeUp();
						} else if (GestureAngleSector.isRight(deg)) {
							if (!b.actionHandled.get())
								swipeRight();
						} else if (GestureAngleSector.isDown(deg)) {
							if (!b.actionHandled.get())
								swipeDown();
						} else if (GestureAngleSector.isLeft(deg)) {
							if (!b.actionHandled.get())
								swipeLeft();
						} else {
							onLongPress(e);
						}
					} else {
						onLongPress(e);
					}
				} else if (Math.abs(swipeX) > b.touchSlop || Math.abs(swipeY) > b.touchSlop) {
					if (Math.abs(swipeX) > Math.abs(swipeY)) {
						if (swipeX > 0.0f) {
							if (!b.actionHandled.get())
								swipeRight();
						} else {
							if (!b.actionHandled.get())
								swipeLeft();
						}
					} else if (swipeY > 0.0f) {
						if (!b.actionHandled.get())
							swipeDown();
					} else {
						if (!b.actionHandled.get())
							swipeUp();
					}
				} else {
					onLongPress(e);
				}
			}
			// Clears the long-press state and returns, skipping the drag-mode settling below.
			b.longPressed = false;
			b.actionHandled.set(false);
			return;
		}
		int i = b.dragMode;
		// Drag mode 3: on API 31 and up, the ripple is hidden and committed points are dropped. An
		// unchanged position animates the ball along its path. A changed one is applied at once
		// or, when the app setting asks for confirmation, passed to a confirm activity with the
		// button id.
		if (i == 3) {
			if (Build.VERSION.SDK_INT >= 31) {
				b.setRippleVisible(false);
				b.committedPoints.clear();
			}
			if (!b.positionChanged) {
				FloatingBallController.animatePathTo(b, true);
				return;
			}
			if (!AppState.instance.isUpdatePositionConfirmDlg()) {
				FloatingBallController.onPositionChanged(b);
				return;
			}
			b.setPositionEditing(false);
			Context ctx = ButtonMasterUtils.appContext;
			int buttonId = b.buttonId;
			if (ctx != null) {
				Intent intent = new Intent(ctx, ActivityFloatingBallPosChangeConfirm.class);
				intent.putExtra("buttonId", buttonId);
				// FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity
				// context such as the application context used here.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				ctx.startActivity(intent);
			}
		} else if (i == 2) {
			if (Build.VERSION.SDK_INT >= 31) {
				b.setRippleVisible(false);
				b.committedPoints.clear();
			}
			if (b.moved) {
				int newX = (int) (e.getRawX() - touchOffsetX);
				e.getRawY();
				b.moveToX(newX, true);
			}
		} else if (i != 1 && b.moved) {
			if (i == 0) {
				b.savedX = b.layoutParams.x;
				b.savedY = b.layoutParams.y;
			}
			b.onDragFinished();
		}
	}

	/**
	 * Clears all eight direction latches; runs on down, on release, and in each swipe method
	 * before it sets its own latch.
	 */
	public void resetFlags()
	{
		downFired = false;
		upFired = false;
		leftFired = false;
		rightFired = false;
		upLeftFired = false;
		upRightFired = false;
		downLeftFired = false;
		downRightFired = false;
	}

	/**
	 * Every swipe method follows one pattern: it runs once per latch, hides the ripple, runs the
	 * direction's item with its own code pair and localized name only when isViewVisible reports
	 * false, then hides the fullscreen info. The latch is set even when the action is skipped.
	 */
	@Override
	public void swipeUp()
	{
		if (!upFired) {
			resetFlags();
			upFired = true;
			FloatingBallController b = ball;
			b.setRippleVisible(false);
			ButtonItem item = b.actionStore.getSwipeUpItem(1, b.buttonId);
			if (!FloatingBallController.isViewVisible(b)) {
				String itemName = b.context.getString(R.string.lec_action_swipe_up);
				b.performItemAction(2003, (long) 1003, itemName, item);
				b.hideFullscreenInfo();
			}
		}
	}

	/**
	 * Down counterpart of swipeUp; here the item is looked up only when it will run.
	 */
	@Override
	public void swipeDown()
	{
		if (!downFired) {
			resetFlags();
			downFired = true;
			FloatingBallController b = ball;
			b.setRippleVisible(false);
			if (!FloatingBallController.isViewVisible(b)) {
				ButtonItem item = b.actionStore.getSwipeDownItem(1, b.buttonId);
				String itemName = b.context.getString(R.string.lec_action_swipe_down);
				b.performItemAction(2004, (long) 1004, itemName, item);
				b.hideFullscreenInfo();
			}
		}
	}

	/**
	 * Left counterpart of swipeUp, with its own code pair and name.
	 */
	@Override
	public void swipeLeft()
	{
		if (!leftFired) {
			resetFlags();
			leftFired = true;
			FloatingBallController b = ball;
			b.setRippleVisible(false);
			if (!FloatingBallController.isViewVisible(b)) {
				ButtonItem item = b.actionStore.getSwipeLeftItem(1, b.buttonId);
				String itemName = b.context.getString(R.string.lec_action_swipe_left);
				b.performItemAction(2006, (long) 1006, itemName, item);
				b.hideFullscreenInfo();
			}
		}
	}

	/**
	 * Right counterpart of swipeUp, with its own code pair and name.
	 */
	@Override
	public void swipeRight()
	{
		if (!rightFired) {
			resetFlags();
			rightFired = true;
			FloatingBallController b = ball;
			b.setRippleVisible(false);
			if (!FloatingBallController.isViewVisible(b)) {
				ButtonItem item = b.actionStore.getSwipeRightItem(1, b.buttonId);
				String itemName = b.context.getString(R.string.lec_action_swipe_right);
				b.performItemAction(2005, (long) 1005, itemName, item);
				b.hideFullscreenInfo();
			}
		}
	}

	/**
	 * Diagonal variants use their own code pairs and names, but follow the same latch rule as the
	 * straight swipes.
	 */
	@Override
	public void swipeUpLeft()
	{
		if (!upLeftFired) {
			resetFlags();
			upLeftFired = true;
			FloatingBallController b = ball;
			b.setRippleVisible(false);
			if (!FloatingBallController.isViewVisible(b)) {
				ButtonItem item = b.actionStore.getSwipeUpLeftItem(1, b.buttonId);
				String itemName = b.context.getString(R.string.lec_action_swipe_up_left);
				b.performItemAction(2036, (long) 1027, itemName, item);
				b.hideFullscreenInfo();
			}
		}
	}

	@Override
	public void swipeUpRight()
	{
		if (!upRightFired) {
			resetFlags();
			upRightFired = true;
			FloatingBallController b = ball;
			b.setRippleVisible(false);
			if (!FloatingBallController.isViewVisible(b)) {
				ButtonItem item = b.actionStore.getSwipeUpRightItem(1, b.buttonId);
				String itemName = b.context.getString(R.string.lec_action_swipe_up_right);
				b.performItemAction(2037, (long) 1028, itemName, item);
				b.hideFullscreenInfo();
			}
		}
	}

	@Override
	public void swipeDownLeft()
	{
		if (!downLeftFired) {
			resetFlags();
			downLeftFired = true;
			FloatingBallController b = ball;
			b.setRippleVisible(false);
			if (!FloatingBallController.isViewVisible(b)) {
				ButtonItem item = b.actionStore.getSwipeDownLeftItem(1, b.buttonId);
				String itemName = b.context.getString(R.string.lec_action_swipe_down_left);
				b.performItemAction(2038, (long) 1029, itemName, item);
				b.hideFullscreenInfo();
			}
		}
	}

	@Override
	public void swipeDownRight()
	{
		if (!downRightFired) {
			resetFlags();
			downRightFired = true;
			FloatingBallController b = ball;
			b.setRippleVisible(false);
			if (!FloatingBallController.isViewVisible(b)) {
				ButtonItem item = b.actionStore.getSwipeDownRightItem(1, b.buttonId);
				String itemName = b.context.getString(R.string.lec_action_swipe_down_right);
				b.performItemAction(2039, (long) 1030, itemName, item);
				b.hideFullscreenInfo();
			}
		}
	}

	/**
	 * The four long-press helpers share one shape: highlight one direction on the ripple, look up
	 * the matching swipe item's label, then either fire at once (triggerMode 1) or preview the
	 * label while the press lasts.
	 */
	public void longPressUp()
	{
		FloatingBallController b = ball;
		RippleEffectView rer = b.longPressRippleEffectView;
		if (rer == null) {
			NullChecks.throwUninitialized("mLongPressRippleEffectView");
			throw null;
		}
		if (rer.showDirection(false, true, false, false, false, false, false, false, false))
			b.updateNotificationState(true, false);
		String label = FloatingBallController.getItemLabel(
				b.actionStore.getSwipeUpItem(1, b.buttonId));
		if (b.triggerMode == 1) {
			b.actionHandled.set(true);
			swipeUp();
			b.hideFullscreenInfo();
		} else {
			// The preview shows only while longPressed is set and the label is non-empty.
			b.showFullscreenInfo(label, b.longPressed && !TextUtils.isEmpty(label));
		}
	}

	/**
	 * Down counterpart of longPressUp, using the swipe-down item.
	 */
	public void longPressDown()
	{
		FloatingBallController b = ball;
		RippleEffectView rer = b.longPressRippleEffectView;
		if (rer == null) {
			NullChecks.throwUninitialized("mLongPressRippleEffectView");
			throw null;
		}
		if (rer.showDirection(false, false, true, false, false, false, false, false, false))
			b.updateNotificationState(true, false);
		String label = FloatingBallController.getItemLabel(
				b.actionStore.getSwipeDownItem(1, b.buttonId));
		if (b.triggerMode == 1) {
			b.actionHandled.set(true);
			swipeDown();
			b.hideFullscreenInfo();
		} else {
			b.showFullscreenInfo(label, b.longPressed && !TextUtils.isEmpty(label));
		}
	}

	/**
	 * Left counterpart of longPressUp, using the swipe-left item.
	 */
	public void longPressLeft()
	{
		FloatingBallController b = ball;
		RippleEffectView rer = b.longPressRippleEffectView;
		if (rer == null) {
			NullChecks.throwUninitialized("mLongPressRippleEffectView");
			throw null;
		}
		if (rer.showDirection(false, false, false, true, false, false, false, false, false))
			b.updateNotificationState(true, false);
		String label = FloatingBallController.getItemLabel(
				b.actionStore.getSwipeLeftItem(1, b.buttonId));
		if (b.triggerMode == 1) {
			b.actionHandled.set(true);
			swipeLeft();
			b.hideFullscreenInfo();
		} else {
			b.showFullscreenInfo(label, b.longPressed && !TextUtils.isEmpty(label));
		}
	}

	/**
	 * Right counterpart of longPressUp, using the swipe-right item.
	 */
	public void longPressRight()
	{
		FloatingBallController b = ball;
		RippleEffectView rer = b.longPressRippleEffectView;
		if (rer == null) {
			NullChecks.throwUninitialized("mLongPressRippleEffectView");
			throw null;
		}
		if (rer.showDirection(false, false, false, false, true, false, false, false, false))
			b.updateNotificationState(true, false);
		String label = FloatingBallController.getItemLabel(
				b.actionStore.getSwipeRightItem(1, b.buttonId));
		if (b.triggerMode == 1) {
			b.actionHandled.set(true);
			swipeRight();
			b.hideFullscreenInfo();
		} else {
			b.showFullscreenInfo(label, b.longPressed && !TextUtils.isEmpty(label));
		}
	}

	/**
	 * Acts only for an active long press with long press enabled: it hides the ripple and info
	 * overlay, then launches a task on the controller's scope and dispatcher. onDragRelease calls
	 * it when the press ends without a direction.
	 */
	@Override
	public void onLongPress(MotionEvent e)
	{
		FloatingBallController b = ball;
		if (b.longPressed && b.longPressEnabled) {
			b.setRippleVisible(false);
			b.hideFullscreenInfo();
			CoroutineLauncher.launch(b.scope, b.dispatcher, null, new SuspendTask(9, null, b), 2);
		}
	}
}
