package unnamed;

import kotlin.Result;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Rational;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper;
import androidx.camera.view.PreviewView;

import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.gson.JsonIOException;
import com.obvania.base.log.LogMgr;
import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceShakePhone;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmaster.ui.MainApplication;
import com.obvania.buttonmasterpaid.R;
import com.obvania.config.firebase.FirebaseConfigProxy;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.HttpException;

/**
 * One class serving many roles: kind selects the role, and target holds the object that role works
 * on. Each method casts target to the type its kind set up.
 */
public final class TaskAdapter implements ShakeListener, CountdownListener, com.google.android.gms.tasks.OnCompleteListener {
   public int kind;
   public Object target;

   // TaskAdapter(int) (kinds 12, 15, 18, 22, 26, the quirk default): copies of CameraX/Compose internals, never constructed

   public TaskAdapter(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * acquireUnstableContentProviderClient returns null when no provider matches the URI, so target
    * may be null here.
    */
   public TaskAdapter(Context context, Uri uri) {
      this.kind = 7;
      this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
   }

   /**
    * The bundle is copied, so later changes to the caller's bundle do not affect lookups here.
    */
   public TaskAdapter(Bundle bundle) {
      this.kind = 19;
      this.target = new Bundle(bundle);
   }

   // kind 16 (RelativeLayout, LayoutDelegate, Request): copy of library internals, never constructed

   public TaskAdapter(TextView view) {
      this.kind = 2;
      this.target = new EmojiTextViewHelper(view);
   }

   // kinds 13, 10 and 12 (Tink key manager, Retrofit Gson converter, CameraX analysis config): copies of library internals, never constructed

   /**
    * True only when the flag is "1" under the short "gcm.n." or the long "gcm.notification."
    * prefix. A missing or other value counts as unset.
    */
   public static boolean isEventFlagSet(Bundle bundle) {
      boolean flagSet;
      if("1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")))) {
         flagSet = true;
      } else {
         flagSet = false;
      }

      return flagSet;
   }

    /**
     * Drops the 6-character "gcm.n." prefix, so "gcm.n.title" becomes "title". Other keys,
     * including "gcm.notification." ones, are returned unchanged.
     */
    public static String stripNotificationPrefix(String key) {
      String stripped;
      if(key.startsWith("gcm.n.")) {
         stripped = key.substring(6);
      } else {
         stripped = key;
      }

      return stripped;
   }

   // findWithProviders, toPair: copies of Tink/dialog internals, never constructed

   public Object apply(Object value) {
      // Sorts the given list in place and returns the same instance, so the list must be mutable.
      List list = (List)value;
      Collections.sort(list, (SortComparator)this.target);
      return list;
   }

   // attach, emit: copy of an Rx observer adapter's internals, never constructed

   public void close() {
       try {
           // With a null client, because no provider was found, close does nothing.
           ContentProviderClient client = (ContentProviderClient) this.target;
           if (client != null) {
               if (client instanceof AutoCloseable) {
                   ((AutoCloseable) client).close();
               } else if (client instanceof ExecutorService) {
                   ((ExecutorService) client).shutdown();
               } else {
                   client.release();
               }

           }
       } catch (Throwable thrown) {
           throw sneakyThrow(thrown);
       }
   }

   @Override
   public void onCountdown() {
      ServiceAppAccessibility service = (ServiceAppAccessibility)this.target;
      boolean running = ServiceAppAccessibility.serviceRunning;
      service.startScreenshotMonitoring();
   }

   // getConfig: copy of CameraX internals, never constructed

   @Override
   public void triggerShakeAction() {
      ServiceShakePhone phone = (ServiceShakePhone)this.target;
      // A shake is ignored while a fake screen-off activity is in front, or while the screen is
      // locked and recording runs. Otherwise the shake action is queued.
      Context context = ButtonMasterUtils.appContext;
      int notificationId = ServiceShakePhone.notificationId;
      Context applicationContext = context.getApplicationContext();
       boolean activityLocked;
       // If the application is not MainApplication, the activity-name checks are skipped and only
       // the lock-plus-session test applies.
       if (applicationContext instanceof MainApplication) {
           String foregroundActName = ((MainApplication) applicationContext).getForegroundActName();
           if ("FakeScreenOffClock".equalsIgnoreCase(foregroundActName)) {
               activityLocked = true;
           } else if ("FakeScreenOffClockL".equalsIgnoreCase(foregroundActName)) {
               activityLocked = true;
           } else if ("FakeScreenOff".equalsIgnoreCase(foregroundActName)) {
               activityLocked = true;
           } else if ("FakeScreenOffL".equalsIgnoreCase(foregroundActName)) {
               activityLocked = true;
           } else activityLocked = ServiceRecordScreen.isServiceRunning && ScreenStateHolder.getInstance().isLocked();
       } else {
           activityLocked = false;
      }

      boolean isInRecordingSessionOrLockScreen;
      if(!activityLocked) {
         if (ScreenStateHolder.getInstance().isLocked() && ServiceRecordScreen.isSessionActive()) {
            isInRecordingSessionOrLockScreen = true;
         } else {
            isInRecordingSessionOrLockScreen = false;
         }
      } else {
         isInRecordingSessionOrLockScreen = activityLocked;
      }

      if (isInRecordingSessionOrLockScreen) return;
      // The action is the shake's stored button item, run as ActivityPerformActionHelper's shake source (2011).
      ButtonItem item = new ButtonActionStore(phone).getShakeItem();
      phone.shakeAction.schedule(() -> ActivityPerformActionHelper.performAction(phone, 2011, 0L, phone.getString(R.string.lec_title_shake_phone), item, 0));
   }

   // createTarget, accept2, onSurfaceRequested, dispatchResult, parseBody: copies of CameraX/flow/Retrofit-Gson internals, never constructed

   /**
    * Accepts "1" or "true" in any case; a missing or any other value gives false.
    */
   public boolean getBooleanParam(String key) {
      key = this.getRawParam(key);
      boolean result;
      if(!"1".equals(key) && !Boolean.parseBoolean(key)) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   /**
    * A missing or empty value gives null, and so does an unparsable one, which also logs a warning
    * with the stripped key.
    */
   public Integer getIntParam(String key) {
      String raw = this.getRawParam(key);
      Integer result = null;
      if(!TextUtils.isEmpty(raw)) {
         try {
            int parsed = Integer.parseInt(raw);
            result = parsed;
         } catch (NumberFormatException e) {
            StringBuilder message = new StringBuilder("Couldn't parse value of ");
            message.append(stripNotificationPrefix(key));
            message.append("(");
            message.append(raw);
            message.append(") into an int");
            Log.w("NotificationParams", message.toString());
            return null;
         }
      }

      return result;
   }

   public void resumeWithResponse(retrofit2.Call call, retrofit2.Response response) {
      // Unsuccessful responses resume with an HttpException wrapped as a failure instead of the
      // body.
      boolean successful = response.isSuccessful();
      CancellableContinuation continuation = (CancellableContinuation)this.target;
      Result.Failure failure;
      if(successful) {
         continuation.resumeWith(response.body());
      } else {
         HttpException error = new HttpException(response);
         failure = new Result.Failure(error);
         continuation.resumeWith(failure);
      }

   }

   /**
    * A missing, empty or malformed value all give null.
    */
   public JSONArray getJsonArrayParam(String key) {
      String raw = this.getRawParam(key);
      JSONArray result = null;
      if(!TextUtils.isEmpty(raw)) {
         try {
            JSONArray parsed = new JSONArray(raw);
            result = parsed;
         } catch (JSONException e) {
            StringBuilder message = new StringBuilder("Malformed JSON for key ");
            message.append(stripNotificationPrefix(key));
            message.append(": ");
            message.append(raw);
            message.append(", falling back to default");
            Log.w("NotificationParams", message.toString());
            return null;
         }
      }

      return result;
   }

   // onComplete(): copy of an Rx observer adapter's internals, never constructed

   public void onComplete(com.google.android.gms.tasks.Task task) {
      if(task.isSuccessful()) {
         // On failure the error is only logged and nothing is stored.
         FirebaseConfigProxy.accessSetInstallationId((FirebaseConfigProxy)this.target, (String)task.getResult());
      } else {
         LogMgr.Instance().e(FirebaseConfigProxy.accessClassName(), "Unable to get Installation ID");
      }

   }

   // onError: copy of an Rx observer adapter's internals, never constructed

   public void setFlags(boolean changed, boolean value) {
      ((EdgeSlideMenuView)this.target).close(value);
   }

   public void resumeWithError(retrofit2.Call call, Throwable error) {
      Result.Failure failure = new Result.Failure(error);
      ((CancellableContinuation)this.target).resumeWith(failure);
   }

   public Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
       Cursor cursor;
      ContentProviderClient client = (ContentProviderClient)this.target;
      if(client == null) {
         cursor = null;
      } else {
         try {
            // The selection is fixed with one placeholder, which selectionArgs fills.
            cursor = client.query(uri, projection, "query = ?", selectionArgs, null, null);
         } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
         }
      }

      return cursor;
   }

   /**
    * Lookup order: the literal value under key, then the string resource named by key+"_loc_key",
    * formatted with key+"_loc_args" when present. Any missing piece gives null.
    */
   public String getLocalizedString(Resources resources, String packageName, String key) {
      String value = this.getRawParam(key);
      String result;
      if(!TextUtils.isEmpty(value)) {
         result = value;
      } else {
         StringBuilder locKeyBuilder = new StringBuilder();
         String baseKey = key;
         locKeyBuilder.append(key);
         locKeyBuilder.append("_loc_key");
         String locKey = this.getRawParam(locKeyBuilder.toString());
         if(TextUtils.isEmpty(locKey)) {
            return null;
         }

         int resId = resources.getIdentifier(locKey, "string", packageName);
         // getIdentifier returns 0 when no such resource exists.
         if(resId == 0) {
        	 StringBuilder missingKey = new StringBuilder();
        	 missingKey.append(baseKey);
        	 missingKey.append("_loc_key");
            packageName = stripNotificationPrefix(missingKey.toString());
            Log.w("NotificationParams", packageName + " resource not found: " + baseKey + " Default value will be used.");
            return null;
         }

         StringBuilder argsKey = new StringBuilder();
         argsKey.append(baseKey);
         argsKey.append("_loc_args");
         JSONArray argsArray = this.getJsonArrayParam(argsKey.toString());
         String[] args;
         if(argsArray == null) {
            args = null;
         } else {
            int length = argsArray.length();
            args = new String[length];

            for(int i = 0; i < length; ++i) {
               args[i] = argsArray.optString(i);
            }
         }

         // Without args, the resource string is returned unformatted.
         if(args == null) {
            return resources.getString(resId);
         }

         try {
            result = resources.getString(resId, args);
         } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(baseKey) + ": " + Arrays.toString(args) + " Default value will be used.", e);
            return null;
         }
      }

      return result;
   }

   /**
    * An absent "gcm.n." key is retried in its long form, so "gcm.n.title" becomes
    * "gcm.notification.title". If neither key is present, the result is null.
    */
   public String getRawParam(String key) {
      Bundle bundle = (Bundle)this.target;
      String altKey;
      if(!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
         if(!key.startsWith("gcm.n.")) {
            altKey = key;
         } else {
            altKey = key.replace("gcm.n.", "gcm.notification.");
         }

         if(bundle.containsKey(altKey)) {
            key = altKey;
         }
      }

      return bundle.getString(key);
   }

   // serializeKey: copy of Tink key manager internals, never constructed

   /**
    * Hands the stream over and clears target, so a second call returns null and the caller owns
    * closing it.
    */
   public InputStream takeStream() {
      InputStream stream = (InputStream)this.target;
      this.target = null;
      return stream;
   }

   /**
    * Returns a copy keeping only "from" and keys starting "google.c.a."; the source bundle is not
    * changed.
    */
   public Bundle filterBundle() {
      Bundle source = (Bundle)this.target;
      Bundle filtered = new Bundle(source);
      Iterator keys = source.keySet().iterator();

      while(true) {
         String key;
         do {
            if(!keys.hasNext()) {
               return filtered;
            }

            key = (String)keys.next();
         } while(key.startsWith("google.c.a.") || key.equals("from"));

         // Removes from the copy, not from the key set being iterated.
         filtered.remove(key);
      }
   }

   // adjustZoom: copy of Compose zoom animation internals, never constructed

    /**
     * Casting to the unchecked T lets checked throwables pass undeclared. It never returns, so
     * callers can write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
