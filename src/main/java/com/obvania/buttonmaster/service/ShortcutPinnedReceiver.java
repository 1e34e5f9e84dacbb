/*
 * Shows a short success toast about adding the shortcut to the home screen on every broadcast
 * received, without reading the intent's contents.
 */
package com.obvania.buttonmaster.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvania.buttonmasterpaid.R;

import unnamed.ButtonMasterUtils;

public class ShortcutPinnedReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        ButtonMasterUtils.showShortToast(context, context.getString(R.string.lec_msg_add_shortcut_to_home_success));
    }
}
