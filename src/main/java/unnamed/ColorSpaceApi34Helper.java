package unnamed;

import android.content.Context;

import androidx.annotation.RequiresApi;

/** Calls of API 34 kept apart so that older devices never load them. */
@RequiresApi(34)
public final class ColorSpaceApi34Helper {
    public static int getDeviceId(Context context) {
        return context.getDeviceId();
    }

    public static Context createDeviceContext(Context context, int deviceId) {
        return context.createDeviceContext(deviceId);
    }
}
