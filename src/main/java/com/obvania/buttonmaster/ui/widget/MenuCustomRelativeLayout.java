/*
 * Reports the back key to a KeyEventListener without changing normal key handling: the superclass
 * dispatch runs first and its result is returned unchanged. On back key down, a long-press
 * runnable is posted after the system long-press timeout. On back key up, the listener's
 * onBackKeyUp is called while longPressPending is still set. Detaching clears the listener and any
 * pending runnable.
 */
package com.obvania.buttonmaster.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import unnamed.KeyEventListener;
import unnamed.TaskRunnable3;

public class MenuCustomRelativeLayout extends RelativeLayout {
	public KeyEventListener keyEventListener;
	public boolean longPressPending = false;
	public final Handler handler = new Handler(Looper.getMainLooper());
	public final Runnable longPressRunnable = new TaskRunnable3(19, this);

	public MenuCustomRelativeLayout(Context context) {
		super(context);
	}

	public MenuCustomRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MenuCustomRelativeLayout(
		Context context, AttributeSet attrs, int defStyleAttr
	) {
		super(context, attrs, defStyleAttr);
	}

	public MenuCustomRelativeLayout(
		Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes
	) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public final boolean dispatchKeyEvent(KeyEvent event) {
		boolean superResult = super.dispatchKeyEvent(event);
		// With no listener set, back key events get only the default dispatch and no runnable is
		// posted.
		if (null == this.keyEventListener) return superResult;
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
			if (KeyEvent.ACTION_DOWN == event.getAction()) {
				this.longPressPending = true;
				// Removing first keeps a single pending runnable when repeated down events arrive
				// while the key is held.
				this.handler.removeCallbacks(this.longPressRunnable);
				this.handler.postDelayed(
					this.longPressRunnable,
					ViewConfiguration.getLongPressTimeout()
				);
			} else if (
				KeyEvent.ACTION_UP == event.getAction() &&
					this.longPressPending
			) this.keyEventListener.onBackKeyUp();
		}
		return superResult;
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Clearing both stops the runnable and the listener from being reached after the view
		// leaves the window.
		this.keyEventListener = null;
		this.handler.removeCallbacks(this.longPressRunnable);
	}

	public void setKeyEventLister(KeyEventListener keyEventLister) {
		this.keyEventListener = keyEventLister;
	}
}
