/*
 * Gathers many small roles in one class: the int kind names the role, and target holds the object
 * that role works on, set by the constructor chosen for it. Each method reads target as the type
 * its role needs, and throws ClassCastException when target holds another type. Those types
 * include a notification Bundle for the param getters, a ContentProviderClient for the font query,
 * a CameraX option store for the analysis config, a Tink key manager or crypto engine, and a Gson
 * value adapter for Retrofit bodies. Others are a coroutine continuation, an observer holder, a
 * PreviewView, a shake service and a zoom animation state. Only onError reads kind at call time,
 * and only takeStream and adjustZoom replace target after construction.
 */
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

import unnamed.TaskAdapterShapes.AccessibilityCallback;
import unnamed.TaskAdapterShapes.ConfigBuilder;
import unnamed.TaskAdapterShapes.Converter;
import unnamed.TaskAdapterShapes.DataObserver;
import unnamed.TaskAdapterShapes.FontQuery;
import unnamed.TaskAdapterShapes.ListTransform;
import unnamed.TaskAdapterShapes.ProviderPolicy;
import unnamed.TaskAdapterShapes.ResponseCallback;
import unnamed.TaskAdapterShapes.StreamObserver;
import unnamed.TaskAdapterShapes.SurfaceProvider;
import unnamed.TaskAdapterShapes.ValueSupplier;

public final class TaskAdapter implements ValueSupplier, ListTransform, ProviderPolicy, FontQuery, AccessibilityCallback, ShakeListener, Converter, ConfigBuilder, ResponseCallback, StreamObserver, SurfaceProvider, DataObserver, CountdownListener, CompletionListener, com.google.android.gms.tasks.OnCompleteListener {
   public int kind;
   public Object target;

   /**
    * Builds the roles that need no outside object; kind 18 leaves target null.
    */
   public TaskAdapter(int kind) {
      this.kind = kind;
         Object impl;
         switch(this.kind) {
         case 12:
            // Kind 12 starts from a fresh option store and fills in the analysis defaults.
            this.initAnalysisConfig(MutableOptions.create());
            return;
         case 15:
                 VectorConverter converter = VectorConverters.floatConverter;
                 // Kind 15 starts the zoom state at value 0 with zero velocity, both frame times
                 // at Long.MIN_VALUE, and not running.
                 FloatAnimState ivPtr = new FloatAnimState(converter, Float.valueOf(0.0F), new AnimationValue(0.0F), Long.MIN_VALUE, Long.MIN_VALUE, false);
            this.target = ivPtr;
            return;
         case 18:
            return;
         case 22:
            // Kind 22 picks Api28Impl on API 28 and newer, and CompatImpl below that.
            if (Build.VERSION.SDK_INT >= 28) {
               impl = new Api28Impl(2);
            } else {
               impl = new CompatImpl(28);
            }
            this.target = impl;
            return;
         case 26:
            // Kind 26 holds an insertion-ordered set that drops duplicates.
            this.target = new LinkedHashSet();
            return;
         default:
            // Any other kind takes the SmallDisplaySizeQuirk entry of the quirk map; Map.get gives
            // null when that entry is absent.
            this.target = (SmallDisplaySizeQuirk)DeviceQuirkList.quirks.get(SmallDisplaySizeQuirk.class);
            return;
         }
      }

   public TaskAdapter(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   public TaskAdapter(Context context, Uri uri) {
      this.kind = 7;
      // The client is null when no provider matches the URI; queryProvider and close both accept
      // that.
      this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
   }

   public TaskAdapter(Bundle bundle) {
      this.kind = 19;
      // Kind 19 works on a copy, so later changes to the caller's Bundle do not reach the param
      // getters.
      this.target = new Bundle(bundle);
   }

   public TaskAdapter(RelativeLayout layout, LayoutDelegate delegate, Request request) {
      this.kind = 16;
      this.target = delegate;
   }

   public TaskAdapter(TextView view) {
      this.kind = 2;
      // Kind 2 wraps the view in an EmojiTextViewHelper.
      this.target = new EmojiTextViewHelper(view);
   }

   public TaskAdapter(BaseMessageRenderer manager, Class primitiveClass) {
      this.kind = 13;
      // Accepts the manager only when primitiveClass is a key of its factory map or is Void.
      if (!((Map)manager.primitiveFactories).keySet().contains(primitiveClass) && !Void.class.equals(primitiveClass)) {
          CoroutineErrors.illegalArgument(CameraStateUtils.concat("Given internalKeyMananger ", manager.toString(), " does not support primitive class ", primitiveClass.getName()));
         // Throwing null raises NullPointerException, so this branch ends in a throw whether or
         // not the helper call above returns.
         throw null;
      } else {
         this.target = manager;
      }
   }

   public TaskAdapter(Gson2 gson, ValueAdapter adapter) {
      this.kind = 10;
      // Kind 10 keeps only the adapter that parseBody reads with.
      this.target = adapter;
   }

   public TaskAdapter(MutableOptions options) {
      this.kind = 12;
      this.initAnalysisConfig(options);
   }

   // Pins the target class to the analysis use case and gives it a unique name if none is set
   private void initAnalysisConfig(MutableOptions options) {
      this.target = options;
      OptionKey classOption = TargetOptions.targetClass;
      Object targetName = null;
       Object targetClass = null;
       // An IllegalArgumentException from retrieve is treated as an unset option; the same holds
       // for the name lookup below.
       try {
           targetClass = options.retrieve(classOption);
       } catch (IllegalArgumentException ignored) {
       }
      Class configuredClass = (Class)targetClass;
      // A target class other than AnalysisUseCase is rejected; an unset class passes.
      if (configuredClass != null && !configuredClass.equals(AnalysisUseCase.class)) {
          DataStore.illegalArgument("Invalid target class configuration for ", this, ": ", configuredClass);
         throw null;
      } else {
         ((MutableOptions)this.target).insert(ConfigPayload.captureTypeOption, CaptureType.IMAGE_ANALYSIS);
         MutableOptions config = (MutableOptions)this.target;
         config.insert(TargetOptions.targetClass, AnalysisUseCase.class);
         OptionKey nameOption = TargetOptions.targetName;

          try {
              targetName = config.retrieve(nameOption);
          } catch (IllegalArgumentException ignored) {
          }
         // The generated name is the canonical name of AnalysisUseCase, a hyphen and a random
         // UUID.
         if (targetName == null) {
             String name = AnalysisUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
             config.insert(TargetOptions.targetName, name);
         }

      }
   }

   /**
    * True when the event flag holds exactly the string "1" under the short key gcm.n.e or its long
    * form gcm.notification.e; unlike getBooleanParam, "true" does not count here.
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

    public static String stripNotificationPrefix(String key) {
      String stripped;
      // Drops the six characters of "gcm.n.", so "gcm.n.title" becomes "title"; long-form keys
      // pass through unchanged.
      if(key.startsWith("gcm.n.")) {
         stripped = key.substring(6);
      } else {
         stripped = key;
      }

      return stripped;
   }

   /**
    * Tries the providers GmsCore_OpenSSL, AndroidOpenSSL and Conscrypt in that order, skipping any
    * that are not installed, and returns the first instance the target engine creates.
    */
   @Override
   public Object findWithProviders(String algorithm) {
      try {
         String[] names = new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
         ArrayList providers = new ArrayList();

         for(int i = 0; i < 3; ++i) {
            Provider provider = Security.getProvider(names[i]);
            if(provider != null) {
               providers.add(provider);
            }
         }

         int size = providers.size();
         Exception firstError = null;
         // The first failure is kept as the cause; later failures are dropped.
         for(int i = 0; i < size; ++i) {
            Provider provider = (Provider)providers.get(i);
            try {
               return ((CryptoEngine) this.target).getInstance(algorithm, provider);
            } catch (Exception e) {
               if(firstError == null) {
                  firstError = e;
               }
            }
         }

         // Reached when every installed provider failed, or when none was installed, in which case
         // the cause is null.
         throw new GeneralSecurityException("No good Provider found.", firstError);
      } catch (Throwable thrown) {
         // Checked exceptions, such as the GeneralSecurityException above, pass through
         // sneakyThrow unchanged, although the method declares none.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Pairs the resource holder and keyset of the DialogTextParams target.
    */
   public Object toPair() {
      DialogTextParams params = (DialogTextParams)this.target;
      return new ParamPair((LazyResourceHolder)params.resourceHolder, (Keyset)params.keyset);
   }

   @Override
   public Object apply(Object value) {
      // Sorts the given list in place with the comparator in target and returns the same list, so
      // the list must be mutable.
      List list = (List)value;
      Collections.sort(list, (SortComparator)this.target);
      return list;
   }

   @Override
   public void attach(DisposableHandle handle) {
      // The handle is stored on the observer holder through Disposables.setOnce.
      Disposables.setOnce((ObserverHolder)this.target, handle);
   }

   /**
    * Forwards each value to the holder's downstream observer.
    */
   @Override
   public void emit(Object value) {
      ((StreamObserver)((ObserverHolder)this.target).downstream).emit(value);
   }

   /**
    * Releases the provider client and skips a null target. On API 24 and newer
    * ContentProviderClient implements AutoCloseable, so the first branch is taken there; on older
    * releases the client is released instead.
    */
   @Override
   public void close() {
       try {
           ContentProviderClient client = (ContentProviderClient) this.target;
           if (client != null) {
               if (client instanceof AutoCloseable) {
                   ((AutoCloseable) client).close();
               } else if (client instanceof ExecutorService) {
                   ExecutorCloser.close((ExecutorService) client);
               } else {
                   client.release();
               }

           }
       } catch (Throwable thrown) {
           // Anything thrown while closing passes through sneakyThrow unchanged.
           throw sneakyThrow(thrown);
       }
   }

   /**
    * Starts screenshot monitoring on the ServiceAppAccessibility target.
    */
   @Override
   public void onCountdown() {
      ServiceAppAccessibility service = (ServiceAppAccessibility)this.target;
      boolean running = ServiceAppAccessibility.serviceRunning;
      service.startScreenshotMonitoring();
   }

   /**
    * Returns the live option store, so inserts made by the caller change what createTarget later
    * reads.
    */
   @Override
   public MutableOptions getConfig() {
      return (MutableOptions)this.target;
   }

   /**
    * Suppresses the shake action while a fake screen-off activity is in front, or while the screen
    * is locked during screen recording; otherwise it schedules the stored shake item.
    */
   @Override
   public void triggerShakeAction() {
      ServiceShakePhone phone = (ServiceShakePhone)this.target;
      Context context = ButtonMasterUtils.appContext;
      int notificationId = ServiceShakePhone.notificationId;
      Context applicationContext = context.getApplicationContext();
       boolean activityLocked;
       // Only a MainApplication context can name the foreground activity; any other context skips
       // this check.
       if (applicationContext instanceof MainApplication) {
           String foregroundActName = ((MainApplication) applicationContext).getForegroundActName();
           // The four fake screen-off activity names match case-insensitively.
           if ("FakeScreenOffClock".equalsIgnoreCase(foregroundActName)) {
               activityLocked = true;
           } else if ("FakeScreenOffClockL".equalsIgnoreCase(foregroundActName)) {
               activityLocked = true;
           } else if ("FakeScreenOff".equalsIgnoreCase(foregroundActName)) {
               activityLocked = true;
           } else if ("FakeScreenOffL".equalsIgnoreCase(foregroundActName)) {
               // With another activity in front, a locked screen while the recording service runs
               // also suppresses the shake.
               activityLocked = true;
           } else activityLocked = ServiceRecordScreen.isServiceRunning && ScreenStateHolder.getInstance().isLocked();
       } else {
           activityLocked = false;
      }

      boolean isInRecordingSessionOrLockScreen;
      if(!activityLocked) {
         // A second check through the recording session: a locked screen with an active session
         // suppresses the shake even outside MainApplication.
         if (ScreenStateHolder.getInstance().isLocked() && ServiceRecordScreen.isSessionActive()) {
            isInRecordingSessionOrLockScreen = true;
         } else {
            isInRecordingSessionOrLockScreen = false;
         }
      } else {
         isInRecordingSessionOrLockScreen = activityLocked;
      }

      // Nothing runs while suppressed.
      if (isInRecordingSessionOrLockScreen) return;
      // The action is the shake's stored button item, run as ActivityPerformActionHelper's shake source (2011).
      ButtonItem item = new ButtonActionStore(phone).getShakeItem();
      phone.shakeAction.schedule(() -> ActivityPerformActionHelper.performAction(phone, 2011, 0L, phone.getString(R.string.lec_title_shake_phone), item, 0));
   }

   /**
    * Builds an AnalysisConfig from the option store in target, through Settings2.from.
    */
   @Override
   public ConfigPayload createTarget() {
      return new AnalysisConfig(Settings2.from((MutableOptions)this.target));
   }

   public void accept2(Object value) {
      ((ValueConsumer)this.target).accept(value);
   }

   /**
    * Handles a preview surface request on the main thread; a call from another thread is posted to
    * the view's main executor and returns at once.
    */
   @Override
   public void onSurfaceRequested(PreviewSurfaceRequest request) {
      if(!ThreadChecker.isMainThread()) {
         ReceiverRegistrar.mainExecutor(((PreviewView)this.target).getContext()).execute(new DispatchRunnable3(this, 18, request));
      } else {
         CameraLog.debug("PreviewView", "Surface requested by Preview.");
         CameraHandle camera = request.camera;
         ((PreviewView)this.target).f0 = camera.getCameraInfo();
         // The sensor rect is written into the mapper while holding the mapper's monitor.
         MeteringPointMapper mapper = ((PreviewView)this.target).e0;
         Rect sensorRect = camera.getCameraControl().getSensorRect();
         new Rational(sensorRect.width(), sensorRect.height());
         synchronized(mapper) {
            mapper.rect = sensorRect;
         }

         // The transformation listener runs on the main executor with the camera and the request.
         request.setTransformationListener(ReceiverRegistrar.mainExecutor(((PreviewView)this.target).getContext()), new IndexedCallback(this, camera, request, 14));
         PreviewView view = (PreviewView)this.target;
         PreviewImpl currentImpl = view.V;
         ImplMode mode = view.U;
          PreviewImpl implementationMode;
         // An existing SurfaceViewImpl is kept unless a TextureView is required; any other current
         // implementation, including a TextureViewImpl, is replaced by a new one.
         if (!(currentImpl instanceof SurfaceViewImpl) || PreviewView.shouldUseTextureView(request, mode)) {
            view = (PreviewView)this.target;
            if(PreviewView.shouldUseTextureView(request, view.U)) {
                TextureViewImpl textureImpl = new TextureViewImpl(view, view.a0);
                implementationMode = textureImpl;
                // A new TextureViewImpl starts unreleased, with an empty pending-frame reference.
                textureImpl.released = false;
                textureImpl.pendingFrame = new AtomicReference<>();
            } else {
                implementationMode = new SurfaceViewImpl(view, view.a0);
            }

            view.V = implementationMode;
         }

         // The observer is built for the implementation chosen above and is stored in the view's
         // AtomicReference before it is registered.
         StreamStateObserver observer = new StreamStateObserver(camera.getCameraInfo(), ((PreviewView)this.target).c0, ((PreviewView)this.target).V);
         ((PreviewView)this.target).d0.set(observer);
         // Camera state changes reach the observer on the main executor.
         camera.getCameraState().addObserver(ReceiverRegistrar.mainExecutor(((PreviewView)this.target).getContext()), observer);
         ((PreviewView)this.target).V.attachSurface(request, new IndexedCallback(this, observer, camera, 15));
          view = (PreviewView) this.target;
          // The child view is added only when it is not already a child, so repeated surface
          // requests do not add it twice.
          if (view.indexOfChild(view.W) == -1) {
           view = (PreviewView)this.target;
              view.addView(view.W);
         }

      }
   }

   /**
    * Submits the event to the combiner's delegate request. Only a FinalResultEvent fills the first
    * argument, any other event gives null there, and the event itself always travels in the
    * action.
    */
   public void dispatchResult(ResultEvent event) {
      ComposedAdapter adapter = ((FlowCombiner)this.target).adapter;
      Request request = (Request)adapter.delegate;
      Object finalEvent;
       if (event instanceof FinalResultEvent) {
           finalEvent = (FinalResultEvent) event;
       } else {
           finalEvent = null;
       }

       request.submit((FinalResultEvent) finalEvent, new IndexedAction(11, event));
   }

   /**
    * Reads a JSON value from an HTTP body with the target adapter, decoding text with the charset
    * named in the content type.
    */
   @Override
   public Object parseBody(Object value) {
      HttpBody body = (HttpBody)value;
      CharsetReader cached = body.cachedSource;
      CharsetReader reader = cached;
      // The reader is built once per body and cached on it, so a later parse of the same body
      // reuses it.
      if(cached == null) {
         ByteSource source = body.source();
           Charset charset;
           MediaKind mediaKind = body.contentType();
         if(mediaKind != null) {
            MediaKindParser parser = MediaKind.parser;
            String[] parameters = mediaKind.parameters;
            int last = parameters.length - 1;
            int index = 0;
            // The scan visits name indexes 0, 2, 4 and so on up to lastPair; for example,
            // ["charset","utf-8"] yields "utf-8" from index 1.
            int lastPair = ProgressionMath.lastElement(0, last, 2);

              String charsetName;
            label56: {
               // parameters hold name/value pairs
               if(lastPair >= 0) {
                  while(true) {
                     if(StringMatch.matches(parameters[index], "charset", true)) {
                        charsetName = parameters[index + 1];
                        break label56;
                     }

                     if(index == lastPair) {
                        break;
                     }

                     index += 2;
                  }
               }

               charsetName = null;
            }

            charset = null;
            if(charsetName != null) {
               try {
                  // An illegal or unsupported charset name throws an IllegalArgumentException
                  // subclass, which leaves charset null, so the fallback is used.
                  charset = Charset.forName(charsetName);
               } catch (IllegalArgumentException ignored) {
               }
            }

            if(charset == null) {
                charset = DefaultCharsets.fallback;
            }
         } else {
             charset = DefaultCharsets.fallback;

         }

         reader = new CharsetReader(source, charset);
         body.cachedSource = reader;
      }

      JsonTokenReader jsonReader = new JsonTokenReader(reader);
      jsonReader.strictness = 2;
      try {
         Object result = ((ValueAdapter)this.target).read(jsonReader);
         // After the value, the reader must report token 10; anything else means trailing content,
         // and the parse fails.
         if(jsonReader.peekToken() != 10) {
            throw new JsonIOException("JSON document was not fully consumed.");
         }

         return result;
      } finally {
         // The body is closed whether reading succeeds or throws.
         body.close();
      }
   }

   public boolean getBooleanParam(String key) {
      key = this.getRawParam(key);
      boolean result;
      // True for "1" or for "true" in any letter case. A missing key gives null, which
      // parseBoolean reads as false, and "yes" also gives false.
      if(!"1".equals(key) && !Boolean.parseBoolean(key)) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public Integer getIntParam(String key) {
      String raw = this.getRawParam(key);
      Integer result = null;
      // A missing or empty value gives null without logging.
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

   @Override
   public void resumeWithResponse(retrofit2.Call call, retrofit2.Response response) {
      // A successful response resumes the continuation with its body. Any other status resumes it
      // with a Result.Failure wrapping an HttpException, which the suspended caller receives as a
      // thrown exception.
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

   public JSONArray getJsonArrayParam(String key) {
      String raw = this.getRawParam(key);
      JSONArray result = null;
      // A missing or empty value gives null silently; malformed JSON is logged and also gives
      // null.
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

   @Override
   public void onComplete() {
      ((StreamObserver)((ObserverHolder)this.target).downstream).onComplete();
   }

   /**
    * Stores the installation ID on the proxy target when the task succeeds; a failed task is only
    * logged.
    */
   @Override
   public void onComplete(com.google.android.gms.tasks.Task task) {
      if(task.isSuccessful()) {
         FirebaseConfigProxy.accessSetInstallationId((FirebaseConfigProxy)this.target, (String)task.getResult());
      } else {
         LogMgr.Instance().e(FirebaseConfigProxy.accessClassName(), "Unable to get Installation ID");
      }

   }

   /**
    * Kind 17 forwards the error downstream; every other kind only logs it.
    */
   @Override
   public void onError(Throwable error) {
      switch(this.kind) {
      case 17:
         ((StreamObserver)((ObserverHolder)this.target).downstream).onError(error);
         return;
      default:
         CameraLog.error("ObserverToConsumerAdapter", "Unexpected error in Observable", error);
      }
   }

   public void setFlags(boolean changed, boolean value) {
      ((EdgeSlideMenuView)this.target).close(value);
   }

   /**
    * A failed call resumes the continuation with a Result.Failure holding the error.
    */
   @Override
   public void resumeWithError(retrofit2.Call call, Throwable error) {
      Result.Failure failure = new Result.Failure(error);
      ((CancellableContinuation)this.target).resumeWith(failure);
   }

   /**
    * Queries the font provider with the selection "query = ?", binding selectionArgs, with no sort
    * order and no cancellation signal.
    */
   @Override
   public Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
       Cursor cursor;
      ContentProviderClient client = (ContentProviderClient)this.target;
      // With no client, because no provider matched the URI, the result is null.
      if(client == null) {
         cursor = null;
      } else {
         try {
            cursor = client.query(uri, projection, "query = ?", selectionArgs, null, null);
         } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
         }
      }

      return cursor;
   }

   /**
    * Resolves a notification text: the plain value when present; otherwise the string resource
    * named by key_loc_key, formatted with the arguments in key_loc_args.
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
         // Without a plain value or a resource name, the result is null.
         if(TextUtils.isEmpty(locKey)) {
            return null;
         }

         int resId = resources.getIdentifier(locKey, "string", packageName);
         // A resource id of 0 means no string of that name exists in packageName; this is logged
         // and null is returned.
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
               // optString turns each element into its text; for example, 3 becomes "3".
               args[i] = argsArray.optString(i);
            }
         }

         // Without an argument array, the resource is returned unformatted.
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
    * Looks a key up in the Bundle. A missing short-form key falls back to its long form, so
    * "gcm.n.title" reads "gcm.notification.title" when only that key is present. An absent key
    * gives null.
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

   /**
    * Creates a new key from the template through the target key manager and wraps it as key data
    * holding a type URL, the serialized key bytes and a material type.
    */
   public KeyDataProto serializeKey(KeyTemplate keyTemplate) throws GeneralSecurityException {
       BaseMessageRenderer manager;
       AbstractMessageLite key;
       ProtoBase builder;
       try {
           manager = (BaseMessageRenderer) this.target;
           KeyProtoFactory factory = manager.keyFactory();
           AbstractMessageLite keyFormat = factory.parseKeyFormat(keyTemplate);
           // The format is validated before any key is created from it.
           factory.validateKeyFormat(keyFormat);
           key = factory.createKey(keyFormat);
           builder = KeyDataProto.newBuilder();
           String keyType = manager.keyType();
           // Each setter is preceded by copyOnWrite, so the builder changes its own copy of the
           // message.
           builder.copyOnWrite();
           KeyDataProto.setTypeUrl((KeyDataProto) builder.instance, keyType);
       } catch (InvalidProtocolBufferException e) {
           throw new GeneralSecurityException("Unexpected proto", e);
       }

       BytesValue serialized;
       try {
           // The key is written into an array of exactly its serialized size. Afterwards the
           // encoder's limit minus position must be 0, so a short write fails.
           int size = ((GeneratedMessageLite) key).getSerializedSize(null);
           byte[] bytes = new byte[size];
           ByteArrayEncoder encoder = new ByteArrayEncoder(bytes, size);
           key.writeTo(encoder);
           if (encoder.limit - encoder.position != 0) {
               throw new IllegalStateException("Did not write as much data as expected.");
           }

           serialized = new BytesValue(bytes);
       } catch (IOException e) {
           // An IOException during writing becomes an unchecked RuntimeException carrying the
           // message's serializing text.
           throw new RuntimeException(key.getSerializingExceptionMessage("ByteString"), e);
       }

       builder.copyOnWrite();
       KeyDataProto.setValue((KeyDataProto) builder.instance, serialized);
       KeyParams materialType = manager.materialType();
       builder.copyOnWrite();
       KeyDataProto.setMaterialType((KeyDataProto) builder.instance, materialType);
       KeyDataProto keyData = (KeyDataProto) builder.build();
       return keyData;
   }

   /**
    * Hands the stream over once: target is cleared, so a second call returns null, and closing the
    * stream is left to the caller.
    */
   public InputStream takeStream() {
      InputStream stream = (InputStream)this.target;
      this.target = null;
      return stream;
   }

   /**
    * Returns a copy that keeps only keys starting with "google.c.a." and the key "from". Every
    * other key is removed from the copy, and the Bundle in target is left as it is. For example,
    * {from, google.c.a.c_id, gcm.n.title} keeps only the first two.
    */
   public Bundle filterBundle() {
      Bundle source = (Bundle)this.target;
      Bundle filtered = new Bundle(source);
      // Iterating the source while removing from the copy leaves the iterated key set unchanged.
      Iterator keys = source.keySet().iterator();

      while(true) {
         String key;
         do {
            if(!keys.hasNext()) {
               return filtered;
            }

            key = (String)keys.next();
         } while(key.startsWith("google.c.a.") || key.equals("from"));

         filtered.remove(key);
      }
   }

   /**
    * Acts only when zoomValue exceeds one dp in pixels; for example, if toPx(1) is 2, a zoom of 3
    * passes and a zoom of 2 does not.
    */
   public void adjustZoom(float zoomValue, Density2 density2, CoroutineScope scope) {
      if(zoomValue > density2.toPx(1.0F)) {
         StateSnapshot snapshot = SnapshotScope.current();
         ActionArgs readObserver;
         if (snapshot != null) {
            readObserver = snapshot.readObserver();
         } else {
            readObserver = null;
         }

         // The current value is read in a non-observable snapshot, so the read is not recorded by
         // the snapshot's read observer. The restore in finally puts the previous snapshot back,
         // even on the early returns.
         StateSnapshot nonObservable = SnapshotScope.enterNonObservable(snapshot);

         try {
            float floatValue = ((Number)((MutableValueHolder)((FloatAnimState)this.target).valueState).getValue()).floatValue();
            FloatAnimState animState = (FloatAnimState)this.target;
            Object anim;
            // A running animation continues from its current value shifted by -zoomValue, so value
            // 10 and zoom 30 give -20, and block kind 0 is launched.
            if (animState.running) {
               anim = AnimStateUtils.copyWithValue(animState, floatValue - zoomValue);
               this.target = anim;
               CoroutineLaunch.launch(scope, null, null, new ZoomAnimationBlock(this, null, 0), 3);
               return;
            }

            // Otherwise a new state starts at -zoomValue, and block kind 1 is launched.
            anim = new FloatAnimState(VectorConverters.floatConverter, -zoomValue, null, 60);

            this.target = anim;
            CoroutineLaunch.launch(scope, null, null, new ZoomAnimationBlock(this, null, 1), 3);
            return;
         } finally {
            SnapshotScope.restore(snapshot, nonObservable, readObserver);
         }

      }
   }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is thrown as it is without a
     * throws clause at the callers. The RuntimeException return type lets callers write throw
     * sneakyThrow(t); the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   // Shapes of what the never-constructed kinds and library copies name, under the first commit's
   // names: CameraX's analysis config and option store, PreviewView's surface handling (its
   // obfuscated fields f0, e0, V, U, a0, c0, d0 and W) and the SmallDisplaySizeQuirk entry (CameraX's
   // camera2 quirks are gone from CameraX 1.6), Compose's float animation state and zoom, Tink's key
   // manager and providers, Retrofit's Gson body converter (its body, charset and JSON reader), an Rx
   // observer adapter, a dialog's text pair and a flow combiner. Inside this class PreviewView,
   // Request, DialogTextParams, IndexedCallback, ComposedAdapter, AbstractMessageLite and
   // GeneratedMessageLite are these shapes, not the app's or the library's classes. Compile-only:
   // nothing creates them, and a member answers UnsupportedOperationException.
   public interface OptionKey {
   }

   public abstract static class MutableOptions {
      static MutableOptions create() {
         throw new UnsupportedOperationException();
      }

      public abstract Object retrieve(OptionKey key);

      public abstract void insert(OptionKey key, Object value);
   }

   public static final class TargetOptions {
      public static OptionKey targetClass;
      public static OptionKey targetName;
   }

   public static final class AnalysisUseCase {
   }

   public static class ConfigPayload {
      public static OptionKey captureTypeOption;
   }

   public static final class AnalysisConfig extends ConfigPayload {
      public AnalysisConfig(Object settings) {
         throw new UnsupportedOperationException();
      }
   }

   public static final class Settings2 {
      static Object from(MutableOptions options) {
         throw new UnsupportedOperationException();
      }
   }

   public static final class CaptureType {
      public static Object IMAGE_ANALYSIS;
   }

   public static final class DataStore {
      static void illegalArgument(String prefix, Object owner, String separator, Object value) {
         throw new UnsupportedOperationException();
      }
   }

   public interface VectorConverter {
   }

   public static final class VectorConverters {
      public static VectorConverter floatConverter;
   }

   public static final class AnimationValue {
      public AnimationValue(float value) {
         throw new UnsupportedOperationException();
      }
   }

   public static final class FloatAnimState {
      public Object valueState;
      /**
       * Read by adjustZoom to choose between continuing the animation and starting a new one.
       */
      public boolean running;

      public FloatAnimState(VectorConverter converter, Object value, AnimationValue velocity, long lastFrameTime, long finishedTime, boolean running) {
         throw new UnsupportedOperationException();
      }

      public FloatAnimState(VectorConverter converter, float value, Object velocity, int flags) {
         throw new UnsupportedOperationException();
      }
   }

   public static final class AnimStateUtils {
      static Object copyWithValue(FloatAnimState state, float value) {
         throw new UnsupportedOperationException();
      }
   }

   public static final class ZoomAnimationBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
      public ZoomAnimationBlock(TaskAdapter owner, Object completion, int kind) {
         throw new UnsupportedOperationException();
      }

      @Override
      public Object invoke(Object scope, Object continuation) {
         throw new UnsupportedOperationException();
      }
   }

   public interface StateSnapshot {
      ActionArgs readObserver();
   }

   public static final class SnapshotScope {
      static StateSnapshot current() {
         throw new UnsupportedOperationException();
      }

      static StateSnapshot enterNonObservable(StateSnapshot snapshot) {
         throw new UnsupportedOperationException();
      }

      static void restore(StateSnapshot snapshot, StateSnapshot nonObservable, ActionArgs readObserver) {
         throw new UnsupportedOperationException();
      }
   }

   public interface Density2 {
      float toPx(float dp);
   }

   public static final class Api28Impl {
      public Api28Impl(int kind) {
         throw new UnsupportedOperationException();
      }
   }

   public static final class CompatImpl {
      public CompatImpl(int kind) {
         throw new UnsupportedOperationException();
      }
   }

   public static final class SmallDisplaySizeQuirk {
   }

   public static final class DeviceQuirkList {
      public static Map quirks;
   }

   public interface LayoutDelegate {
   }

   public interface FinalResultEvent extends ResultEvent {
   }

   public interface ResultEvent {
   }

   public interface Request {
      void submit(FinalResultEvent event, IndexedAction action);
   }

   public static final class ComposedAdapter {
      /**
       * Read by dispatchResult as the Request to submit to.
       */
      public Object delegate;
   }

   public static final class FlowCombiner {
      public ComposedAdapter adapter;
   }

   public abstract static class BaseMessageRenderer {
      /**
       * A map whose keys are the primitive classes the manager supports, checked by the
       * constructor that takes a manager.
       */
      public Object primitiveFactories;

      public abstract KeyProtoFactory keyFactory();

      public abstract String keyType();

      public abstract KeyParams materialType();
   }

   public interface Gson2 {
   }

   public interface ValueAdapter {
      Object read(JsonTokenReader reader);
   }

   public interface CryptoEngine {
      Object getInstance(String algorithm, Provider provider) throws Exception;
   }

   public static final class LazyResourceHolder {
   }

   public static final class DialogTextParams {
      public Object resourceHolder;
      public Object keyset;
   }

   public static final class ParamPair {
      public ParamPair(LazyResourceHolder resources, Keyset keyset) {
         throw new UnsupportedOperationException();
      }
   }

   public interface DisposableHandle {
   }

   public static final class ObserverHolder {
      /**
       * The observer that emit, onComplete and onError with kind 17 forward to.
       */
      public Object downstream;
   }

   public static final class Disposables {
      static void setOnce(ObserverHolder holder, DisposableHandle handle) {
         throw new UnsupportedOperationException();
      }
   }

   public static final class ExecutorCloser {
      static void close(ExecutorService executor) {
         throw new UnsupportedOperationException();
      }
   }

   public interface ValueConsumer {
      void accept(Object value);
   }

   public static final class ThreadChecker {
      static boolean isMainThread() {
         throw new UnsupportedOperationException();
      }
   }

   public static final class ReceiverRegistrar {
      static java.util.concurrent.Executor mainExecutor(Context context) {
         throw new UnsupportedOperationException();
      }
   }

   public static final class CameraLog {
      static void debug(String tag, String message) {
         throw new UnsupportedOperationException();
      }

      static void error(String tag, String message, Throwable error) {
         throw new UnsupportedOperationException();
      }
   }

   public interface CameraControlHandle {
      Rect getSensorRect();
   }

   public interface CameraStateHandle {
      void addObserver(java.util.concurrent.Executor executor, StreamStateObserver observer);
   }

   public interface CameraHandle {
      Object getCameraInfo();

      CameraControlHandle getCameraControl();

      CameraStateHandle getCameraState();
   }

   public static final class IndexedCallback {
      public IndexedCallback(TaskAdapter owner, Object first, Object second, int kind) {
         throw new UnsupportedOperationException();
      }
   }

   public abstract static class PreviewSurfaceRequest {
      public CameraHandle camera;

      public abstract void setTransformationListener(java.util.concurrent.Executor executor, IndexedCallback listener);
   }

   public static final class MeteringPointMapper {
      /**
       * Written under the mapper's own monitor by onSurfaceRequested.
       */
      public Rect rect;
   }

   public interface ImplMode {
   }

   public static class PreviewImpl {
      public void attachSurface(PreviewSurfaceRequest request, IndexedCallback callback) {
         throw new UnsupportedOperationException();
      }
   }

   public static final class SurfaceViewImpl extends PreviewImpl {
      public SurfaceViewImpl(PreviewView view, Object frameUpdate) {
         throw new UnsupportedOperationException();
      }
   }

   public static final class TextureViewImpl extends PreviewImpl {
      public boolean released;
      public AtomicReference pendingFrame;

      public TextureViewImpl(PreviewView view, Object frameUpdate) {
         throw new UnsupportedOperationException();
      }
   }

   public static final class StreamStateObserver {
      public StreamStateObserver(Object cameraInfo, Object streamState, PreviewImpl impl) {
         throw new UnsupportedOperationException();
      }
   }

   public abstract static class PreviewView {
      public Object f0;
      public MeteringPointMapper e0;
      public PreviewImpl V;
      public ImplMode U;
      public Object a0;
      public Object c0;
      public AtomicReference d0;
      public android.view.View W;

      static boolean shouldUseTextureView(PreviewSurfaceRequest request, ImplMode mode) {
         throw new UnsupportedOperationException();
      }

      public abstract Context getContext();

      public abstract int indexOfChild(android.view.View child);

      public abstract void addView(android.view.View child);
   }

   public interface ByteSource {
   }

   public static final class CharsetReader {
      public CharsetReader(ByteSource source, Charset charset) {
         throw new UnsupportedOperationException();
      }
   }

   public interface MediaKindParser {
   }

   public static final class MediaKind {
      public static MediaKindParser parser;
      public String[] parameters;
   }

   public static final class DefaultCharsets {
      public static Charset fallback;
   }

   public abstract static class HttpBody {
      /**
       * The reader cached by the first parseBody call on this body.
       */
      public CharsetReader cachedSource;

      public abstract ByteSource source();

      public abstract MediaKind contentType();

      public abstract void close();
   }

   public static final class JsonTokenReader {
      public int strictness;

      public JsonTokenReader(CharsetReader reader) {
         throw new UnsupportedOperationException();
      }

      public int peekToken() {
         throw new UnsupportedOperationException();
      }
   }

   public interface KeyTemplate {
   }

   public interface KeyParams {
   }

   public abstract static class AbstractMessageLite {
      public abstract void writeTo(ByteArrayEncoder output) throws IOException;

      public abstract String getSerializingExceptionMessage(String target);
   }

   public abstract static class GeneratedMessageLite extends AbstractMessageLite {
      public abstract int getSerializedSize(Object schema);
   }

   public interface KeyProtoFactory {
      AbstractMessageLite parseKeyFormat(KeyTemplate template) throws InvalidProtocolBufferException;

      void validateKeyFormat(AbstractMessageLite format) throws GeneralSecurityException;

      AbstractMessageLite createKey(AbstractMessageLite format) throws GeneralSecurityException;
   }

   public abstract static class ProtoBase {
      public Object instance;

      public abstract void copyOnWrite();

      public abstract Object build();
   }

   public static final class BytesValue {
      public BytesValue(byte[] bytes) {
         throw new UnsupportedOperationException();
      }
   }

   public static final class ByteArrayEncoder {
      /**
       * serializeKey requires limit minus position to be 0 after writing.
       */
      public int limit;
      public int position;

      public ByteArrayEncoder(byte[] buffer, int length) {
         throw new UnsupportedOperationException();
      }
   }

   public static final class KeyDataProto {
      static ProtoBase newBuilder() {
         throw new UnsupportedOperationException();
      }

      static void setTypeUrl(KeyDataProto proto, String typeUrl) {
         throw new UnsupportedOperationException();
      }

      static void setValue(KeyDataProto proto, BytesValue value) {
         throw new UnsupportedOperationException();
      }

      static void setMaterialType(KeyDataProto proto, KeyParams materialType) {
         throw new UnsupportedOperationException();
      }
   }
}

/**
 * Compile-only shapes of the interfaces that TaskAdapter implements under its first commit's names, with the
 * members of this class they declare; ValueSupplier, AccessibilityCallback and DataObserver name no member
 * here. A class cannot implement its own nested types, so they stand here; inside TaskAdapter, ValueSupplier is
 * this shape, not the app's interface of that name.
 */
final class TaskAdapterShapes {
   /**
    * No instances; the class only groups the interfaces.
    */
   private TaskAdapterShapes() {
   }

   interface ValueSupplier {
   }

   interface ListTransform {
      Object apply(Object value);
   }

   interface ProviderPolicy {
      Object findWithProviders(String algorithm);
   }

   interface FontQuery {
      Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);

      /**
       * Releases the provider client that queryProvider uses.
       */
      void close();
   }

   interface AccessibilityCallback {
   }

   interface Converter {
      Object parseBody(Object value);
   }

   interface ConfigBuilder {
      /**
       * The live store that createTarget reads.
       */
      TaskAdapter.MutableOptions getConfig();

      TaskAdapter.ConfigPayload createTarget();
   }

   interface ResponseCallback {
      void resumeWithResponse(retrofit2.Call call, retrofit2.Response response);

      void resumeWithError(retrofit2.Call call, Throwable error);
   }

   interface StreamObserver {
      void attach(TaskAdapter.DisposableHandle handle);

      void emit(Object value);

      void onComplete();

      void onError(Throwable error);
   }

   interface SurfaceProvider {
      void onSurfaceRequested(TaskAdapter.PreviewSurfaceRequest request);
   }

   interface DataObserver {
   }
}
