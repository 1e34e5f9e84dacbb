/*
 * Material switch the user cannot flip directly: it is neither clickable nor focusable, and
 * setToggleBlocked can make toggle do nothing while setChecked still works. Saving is turned off,
 * so the checked state is not restored from saved instance state and must be set by code.
 */
package com.obvania.buttonmaster.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.materialswitch.MaterialSwitch;

public class MySwitchButton extends MaterialSwitch {
	public boolean toggleBlocked = false;
	
	public MySwitchButton(Context context) {
		super(context);
		this.setClickable(false);
		this.setFocusable(false);
		this.setSaveEnabled(false);
	}

	public MySwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setClickable(false);
		this.setFocusable(false);
		this.setSaveEnabled(false);
	}

	public MySwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.setClickable(false);
		this.setFocusable(false);
		this.setSaveEnabled(false);
	}

	public void setToggleBlocked(boolean blocked) {
		this.toggleBlocked = blocked;
	}

	@Override
	public final void toggle() {
		if (this.toggleBlocked) return;
		super.toggle();
	}
}
