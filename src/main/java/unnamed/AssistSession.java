package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.service.voice.VoiceInteractionSession;

import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;

/**
 * The assistant session: when the system shows it (long-press home, the assistant gesture) it
 * runs the action set for the assist trigger, as the ASSIST intent does, and closes.
 */
public final class AssistSession extends VoiceInteractionSession {

    public AssistSession(Context context) {
        super(context);
    }

    @Override
    public void onShow(Bundle args, int showFlags) {
        super.onShow(args, showFlags);
        Intent intent = new Intent("android.intent.action.ASSIST");
        intent.setClass(getContext(), ActivityPerformActionHelper.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 29) {
            startAssistantActivity(intent);
        } else {
            getContext().startActivity(intent);
        }
        finish();
    }
}
