/*
 * Shows the screenshots or screen recordings of one folder as a horizontal pager with share, edit
 * and delete buttons. The folder comes from the launch extras written by openImageBrowser or
 * openVideoBrowser, or, for screenshots without app capture, from a stored tree URI. listMedia
 * reads it either through the Storage Access Framework or through MediaStore and marks or prepends
 * the launch file; displayEntries then rebuilds the pager from that list, and deleteItem removes
 * one entry and selects a neighbour. The fields entries, selectedPath, currentIndex, isSafSource
 * and isVideo are shared by all of these, and onCreate must compute the page sizes and bind the
 * views before any list is shown. onDestroy stops the worker thread, executor, media observer and
 * pager.
 */
package com.obvania.buttonmaster.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.app.ActionBar;
import androidx.documentfile.provider.DocumentFile;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.MaterialToolbar;
import com.obvania.buttonmaster.screenrecorder.ScreenRecorderConfig;
import com.obvania.buttonmaster.screenshot.ServiceScreenshot;
import com.obvania.buttonmasterpaid.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import unnamed.AccessibilityUtils;
import unnamed.ActivityMediaBrowserTask;
import unnamed.ActivityMonitor;
import unnamed.AlertDialogFragment;
import unnamed.AppEnvironment;
import unnamed.AppGlobals;
import unnamed.AppUtils;
import unnamed.BroadcastDispatcher;
import unnamed.ButtonClickListener;
import unnamed.ButtonMasterUtils;
import unnamed.DelegatingHolder;
import unnamed.DisplayUtils;
import unnamed.DocumentItem;
import unnamed.DocumentQuery;
import unnamed.Errors;
import unnamed.FloatingBallController;
import unnamed.FloatingButtonUtils;
import unnamed.FreeformSettingsBinding;
import unnamed.FullscreenHandler;
import unnamed.LicensedBaseActivity;
import unnamed.Logger2;
import unnamed.MediaEntry;
import unnamed.MediaTypeFilter;
import unnamed.ModalView;
import unnamed.MultiScreenPager;
import unnamed.MultiTaskHandler;
import unnamed.PageChangeListener;
import unnamed.PermissionList;
import unnamed.PositiveButtonListener;
import unnamed.PermissionChecker;
import unnamed.RequestDialogListener;
import unnamed.ResourceChangeObserver;
import unnamed.ResultCallback;
import unnamed.ResultCallbackHelper;
import unnamed.ResultContract;
import unnamed.RunQueue;
import unnamed.AccessibilityChecker;
import unnamed.CommonUtils;
import unnamed.IntentFactory;
import unnamed.LazyValue;
import unnamed.ScreenStateHolder;
import unnamed.ScreenshotPagerAdapter;
import unnamed.ScrollDirection;
import unnamed.SortComparator;
import unnamed.StringFormatter;
import unnamed.ThemeColors;
import unnamed.ViewCompatHelper;
import unnamed.ViewFinder;

public class ActivityMediaBrowser
   extends LicensedBaseActivity
{
   public static final int FLAG_NONE = 0;
   private static final String LOG_TAG = "ActivityMediaBrowser";
   /**
    * Pixel width of one pager page, set in onCreate. Its ratio to screenWidth goes to
    * setMultiScreen, and onCreate keeps that ratio within (0, 1].
    */
   public float itemWidth;
   /**
    * Views bound in onCreate. It stays null if a required view is missing, so every method that
    * touches the UI must run after a successful onCreate.
    */
   public FreeformSettingsBinding binding;
   /**
    * Only cleared in onDestroy, where its queued callbacks are dropped.
    */
   public FullscreenHandler handler;
   /**
    * Created only when storage permissions must be requested at runtime.
    * onRequestPermissionsResult forwards the results to it.
    */
   public PermissionChecker permissionRequester2;
   /**
    * List of MediaEntry. It is null until the first listing, replaced by displayEntries, shrunk by
    * deleteItem and emptied in onDestroy.
    */
   public ArrayList entries;
   public boolean loading = false;
   /**
    * In landscape these take the display's x and y, and in portrait they take them swapped.
    * layoutWidth therefore holds the long side and layoutHeight the short side, as long as the
    * reported orientation matches the size.
    */
   public float layoutWidth;
   /**
    * Height cap of a page in pixels. It also sets the height of the gallery group, the focus
    * border, the play overlay and the preview image.
    */
   public float maxItemHeight;
   public float screenWidth;
   public float layoutHeight;
   public MultiScreenPager pager;
   public boolean dataLoaded = false;
   /** Set by the media observer once a change came in; skipNextChange swallows the next one. */
   public boolean contentChanged = false;
   public boolean skipNextChange = false;
   /** Lists the folder off the main thread (ActivityMediaBrowserTask 1). */
   public final LazyValue executorProvider = new LazyValue(Executors::newSingleThreadExecutor);
   public boolean scrolling = false;
   /**
    * Either a tree URI string, when isSafSource is true, or a file-system path. If it is empty
    * after the extras and the stored tree URI are read, onCreate finishes the activity.
    */
   public String folderPath;
   /**
    * Comes from the "directLaunch" extra, and is also forced to true when registering the media
    * observer throws a SecurityException.
    */
   public boolean directLaunch = false;
   public boolean launched = false;
   /**
    * True when isValidSafUri accepts folderPath as a tree URI. It selects the document-provider
    * branches in listMedia, deleteItem, requestDelete and getDisplayName, and resetFolder sets it
    * back to false.
    */
   public boolean isSafSource = false;
   /**
    * Set only while the runtime storage permission request is outstanding, so
    * onRequestPermissionsResult acts on exactly one result.
    */
   public boolean awaitingPermission;
   /**
    * Index of selectedPath within entries. refreshView and displayEntries bring it back into range
    * or recompute it before the pager uses it.
    */
   public int currentIndex = 0;
   public ImageView previewImage;
   /**
    * Path or content URI string of the entry on screen. showEmptyState sets it to null.
    */
   public String selectedPath;
   /**
    * deleteItem and requestDelete reset this to false when they finish or fail. It stays true
    * while a system delete prompt launched through deleteRequestLauncher is open.
    */
   public boolean deleting = false;
   /**
    * The play-video button view. onCreate sizes it like one page, and deleteItem fades it back in
    * for videos.
    */
   public RelativeLayout overlayGroup;
   /**
    * Taken from the "video" extra. It chooses between the video and image MediaStore tables,
    * icons, titles, preferences and settings screens throughout.
    */
   public boolean isVideo = false;
   public ScreenshotPagerAdapter pagerAdapter;
   /**
    * Cancelled with interruption in onDestroy if it is still running.
    */
   public Future pendingTask = null;
   /**
    * Registered in onCreate on the images or videos collection, with its callbacks run on
    * workerHandler. Unregistered in onDestroy.
    */
   public ResourceChangeObserver mediaObserver;
   /**
    * onCreate and onRequestPermissionsResult submit the listing task, ActivityMediaBrowserTask
    * code 5, through this queue.
    */
   public final RunQueue deferredRunner = new RunQueue(18);
   public final ModalView layoutListener = new ModalView(1, this);
   public final DelegatingHolder deferredAction = new DelegatingHolder(6, this);
   public final PageChangeListener pageChangeListener = new PageChangeListener(0, this);
   /**
    * Taken from the "settings" extra, defaulting to true. It shows or hides the settings menu item
    * and gates the review prompt in refreshView.
    */
   public boolean showSettings = true;
   /**
    * Holds the storage permissions on API 28 and below, and an empty array from API 29 on. It
    * stays null when onCreate takes the document-folder route.
    */
   public String[] requiredPermissions = null;
   /**
    * Background looper that runs mediaObserver's callbacks. It is created once in onCreate and
    * quit in onDestroy.
    */
   public HandlerThread workerThread = null;
   public Handler workerHandler = null;
   public boolean inProgress = false;
   /**
    * Launches the system consent prompts for MediaStore deletes, both from createDeleteRequest and
    * from a RecoverableSecurityException. It is registered as a field initializer because the
    * Activity Result API requires registration before the activity reaches STARTED.
    */
   public final ActivityResultLauncher deleteRequestLauncher =
      registerForActivityResult(new ResultContract(3), new ResultCallback(this, 0));
   public final ActivityResultLauncher resultLauncher =
      registerForActivityResult(new ResultContract(2), new ResultCallback(this, 1));
   public final ActivityMonitor activityMonitor = new ActivityMonitor(this);

   /**
    * Removes deletePath from storage and from entries, then shows the previous neighbour.
    * lastIndex is only the pager page restored when deletion fails. A document-provider entry is
    * deleted through DocumentsContract. Any other entry has its MediaStore row removed by file
    * name and its file deleted directly.
    */
   public static void deleteItem(final ActivityMediaBrowser activity, String deletePath, final int lastIndex) {
      // Clearing deleting here keeps a stale guard from blocking later deletes after the list is
      // gone or the activity is destroyed.
      if (activity.entries == null || activity.destroyed) {
         activity.deleting = false;
         return;
      }

      activity.inProgress = true;
      Context documentContext = null;
      Uri documentUri = null;
      boolean deleteDocument = false;
      try {
         if (activity.isSafSource) {
            // Under a document source, deletePath is a document URI string rather than a file
            // path.
            Uri fileUri = Uri.parse(deletePath);
            DocumentFile docFile = DocumentFile.fromSingleUri(activity, fileUri);
            documentContext = activity;
            documentUri = docFile.getUri();
            String mimeType = DocumentQuery.queryForString(documentContext, documentUri, "mime_type");
            // Directories and entries without a MIME type are never deleted
            deleteDocument = !"vnd.android.document/directory".equals(mimeType) && !TextUtils.isEmpty(mimeType)
               && docFile.canWrite();
         } else {
            // Takes the last path segment as the MediaStore display name, for example
            // "/storage/emulated/0/Pictures/shot.png" gives "shot.png". Because pos must be
            // greater than 0, a path whose only slash is at index 0 leaves the name empty.
            String name = "";
            int pos = deletePath.lastIndexOf("/");
            if (pos > 0) name = deletePath.substring(pos + 1);
            // From Android 10 the entries are media-store addresses: the row is found by their name.
            if (deletePath.startsWith("content://")) name = ButtonMasterUtils.getDocumentName(activity, Uri.parse(deletePath));
            if (activity.isVideo) {
               activity.getContentResolver().delete(
                  ButtonMasterUtils.getVideoUri(activity, name), null, null);
            } else {
               activity.getContentResolver().delete(ButtonMasterUtils.getImageUri(activity, name), null, null);
            }
            File file = new File(deletePath);
            if (file.exists() && file.canWrite() && !file.delete()) {
               Logger2.error(LOG_TAG, "fail to delete file");
            }

            // Before Android 10, the scan broadcast makes the media scanner drop the record of the
            // removed file.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
               Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
               intent.setData(Uri.fromFile(file));
               activity.sendBroadcast(intent);
            }
         }
      } catch (Exception e) {
         // Only on Android 10 exactly, a MediaStore delete of an item the app does not own is
         // answered through the exception's own user action. deleting stays true while that prompt
         // is open.
         if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && e instanceof RecoverableSecurityException) {
            RecoverableSecurityException rse = (RecoverableSecurityException) e;
            try {
               activity.deleteRequestLauncher.launch(
                  new IntentSenderRequest(rse.getUserAction().getActionIntent().getIntentSender(), null, 0, 0));
            } catch (Exception ex) {
               IntentFactory.logException(ex, new StringBuilder("launch IntentSenderRequest "), LOG_TAG);
               activity.deleting = false;
               activity.pager.restoreItem(lastIndex, true);
            }
         } else {
            activity.deleting = false;
            activity.pager.restoreItem(lastIndex, true);
            activity.requestDelete();
         }
         // Every exception ends here with entries and the selection untouched.
         return;
      }
      // The document delete runs outside the main try. If it fails, or the document is not
      // deletable, the page is restored and the entry stays in the list.
      if (deleteDocument) {
         try {
            deleteDocument = DocumentsContract.deleteDocument(documentContext.getContentResolver(), documentUri);
         } catch (Exception e) {
            Logger2.error(LOG_TAG, "fail to delete document");
            deleteDocument = false;
         }
      }
      // For non-document sources, reaching this point without an exception counts as a successful
      // delete.
      if (activity.isSafSource && !deleteDocument) {
         activity.deleting = false;
         activity.pager.restoreItem(lastIndex, true);
         return;
      }

      // Stays -1 when no entry equals deletePath ignoring case. The next step then maps that to
      // position 0.
      int deletedPosition = -1;
      // Filter out from entries
      for (int index = 0; index < activity.entries.size(); index++) {
         MediaEntry entry = (MediaEntry) activity.entries.get(index);
         if (deletePath.equalsIgnoreCase(entry.path)) {
            activity.entries.remove(index);
            deletedPosition = index;
            break;
         }
      }

      // Handle empty state
      if (activity.entries.isEmpty()) {
         activity.deleting = false;
         activity.showEmptyState();
         return;
      }

      // Determine next file to show
      int nextPosition = deletedPosition;
      if (nextPosition <= 0) {
         nextPosition = 0;
      } else {
         nextPosition = nextPosition - 1;
      }

      // Ensure nextPosition is within bounds
      if (nextPosition >= activity.entries.size()) {
         nextPosition = activity.entries.size() - 1;
      }

      // Update preview
      final MediaEntry nextEntry = (MediaEntry) activity.entries.get(nextPosition);
      // selectedPath must be set before displayEntries, because displayEntries chooses
      // currentIndex by looking this path up. The index argument is used only when selectedPath is
      // empty.
      activity.selectedPath = nextEntry.path;
      activity.currentIndex = nextPosition;

      // Reload the view with remaining items
      activity.displayEntries(nextPosition, activity.entries, false);

      // Fade in buttons and play overlay
      activity.fadeInView((LinearLayout) activity.binding.buttonGroup);
      activity.fadeInView((ImageView) activity.binding.focusBorder);

      if (activity.isVideo) {
         activity.fadeInView(activity.overlayGroup);
      }

      activity.deleting = false;
   }

   /**
    * Turns a folder path into MediaStore RELATIVE_PATH form: relative to the external storage
    * root, with forward slashes, no leading slash and one trailing slash. With root
    * "/storage/emulated/0", "/storage/emulated/0/Pictures/Shots" becomes "Pictures/Shots/".
    * "/mnt/x/DCIM/Camera" becomes "DCIM/Camera/", and the relative "Movies/Rec" becomes
    * "Movies/Rec/". Empty input, an absolute path outside these cases, or any exception gives "",
    * which listMedia treats as "skip the query".
    */
   public static String normalizeFolderPath(String path) {
      if (TextUtils.isEmpty(path)) return "";
      try {
         String normalized = path.replace(File.separatorChar, '/');
         String storagePath = Environment.getExternalStorageDirectory().toString().replace(File.separatorChar, '/');
         // Matching on the root plus "/" keeps a sibling such as ".../0abc/x" from being cut as if
         // it lay under the root.
         if (normalized.startsWith(storagePath + "/")) {
            normalized = normalized.substring(storagePath.length() + 1);
         } else if (normalized.startsWith("/")) {
            // Tries DCIM, then Pictures, then Movies, and takes the first segment found in that
            // order, even if another one appears earlier in the path. The substring keeps the
            // segment name itself.
            int i = normalized.indexOf("/DCIM/");
            if (i < 0) i = normalized.indexOf("/Pictures/");
            if (i < 0) i = normalized.indexOf("/Movies/");
            if (i >= 0) {
               normalized = normalized.substring(i + 1);
            } else {
               // Bilinmeyen mutlak yol — MediaStore sorgusu başarısız olacak
               return "";
            }
         }
         while (normalized.startsWith("/")) normalized = normalized.substring(1);
         // The query compares RELATIVE_PATH with "=", and stored values end in "/", so the
         // trailing slash is required for a match.
         if (!normalized.endsWith("/")) normalized += "/";
         return normalized;
      } catch (Exception e) {
         Logger2.warn(LOG_TAG, "Unable to normalize MediaStore folder path: " + e.getMessage());
         return "";
      }
   }

   /**
    * Path-based check: extract the directory portion of filePath and compare.
    */
   public static boolean isInFolder(String filePath, String folderPath) {
      // Matches only direct children. A file in a subfolder of folderPath returns false. Both
      // sides are compared as canonical paths, so "." and ".." segments and symbolic links resolve
      // before comparison, and an I/O failure there gives false.
      if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(folderPath)) return false;
      try {
         File file = new File(filePath);
         File parent = file.getParentFile();
         if (parent == null) return false;
         return parent.getCanonicalPath().equals(new File(folderPath).getCanonicalPath());
      } catch (Exception e) {
         return false;
      }
   }

   /**
    * Rejects empty and hidden (dot-prefixed) names, then accepts either a MIME type with the right
    * prefix or a known extension. Extensions are compared as written, case-sensitively. For
    * example ("clip.mkv", null, true) is true, and ("a.png", "video/mp4", false) is also true
    * because the extension alone suffices.
    */
   public static boolean isMediaFile(String name, String mimeType, boolean isVideo) {
      if (TextUtils.isEmpty(name) || name.startsWith(".")) return false;
      if (isVideo) {
         return (!TextUtils.isEmpty(mimeType) && mimeType.startsWith("video/"))
            || name.endsWith(".mp4") || name.endsWith(".webm")
            || name.endsWith(".mkv") || name.endsWith(".3gp");
      }
      return (!TextUtils.isEmpty(mimeType) && mimeType.startsWith("image/"))
         || name.endsWith(".png") || name.endsWith(".jpg")
         || name.endsWith(".jpeg") || name.endsWith(".webp")
         || name.endsWith(".gif");
   }

   /**
    * When showSettings is true, capture is switched off first. This happens even when context is
    * null, in which case nothing is launched. NEW_TASK allows starting from a service or other
    * non-activity context. CLEAR_TOP closes any activities above an existing instance in that
    * task. The "launched" extra is always false from here.
    */
   public static void openImageBrowser(Context context, String folderPath, String filePath, boolean directLaunch,
                                       boolean showSettings) {
      if (showSettings) {
         AccessibilityChecker.setScreenshotStarting(false);
         ServiceScreenshot.setCaptureEnabled(false);
      }
      if (context != null) {
         FloatingButtonUtils.sendFinishScreenshot(context);
         Intent intent = new Intent(context, ActivityMediaBrowser.class);
         intent.addCategory(Intent.CATEGORY_DEFAULT);
         intent.putExtra("filePath", filePath);
         intent.putExtra("folderPath", folderPath);
         intent.putExtra("settings", showSettings);
         intent.putExtra("launched", false);
         intent.putExtra("video", false);
         intent.putExtra("directLaunch", directLaunch);
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
         context.startActivity(intent);

         // The fade-out transition can only be overridden from an Activity context.
         if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(0, android.R.anim.fade_out);
      }
   }

   /**
    * Same extras as openImageBrowser with "video" set to true. It first broadcasts the
    * finish-recording action to the floating ball, and it leaves the screenshot capture flags
    * alone. A null context does nothing.
    */
   public static void openVideoBrowser(Context context, String folderPath, String filePath, boolean directLaunch, boolean showSettings) {
      if (context != null) {
         // Tell the floating ball to finish screen recording
         Intent finishIntent = CommonUtils.createIntent(context, FloatingBallController.class,
            "com.obvania.buttonmasterpaid.FloatingBallBuilder.action.FINISH_SCREEN_RECORD");
         BroadcastDispatcher.getInstance(context).send(finishIntent);
         Intent intent = new Intent(context, ActivityMediaBrowser.class);
         intent.addCategory(Intent.CATEGORY_DEFAULT);
         intent.putExtra("filePath", filePath);
         intent.putExtra("folderPath", folderPath);
         intent.putExtra("settings", showSettings);
         intent.putExtra("launched", false);
         intent.putExtra("video", true);
         intent.putExtra("directLaunch", directLaunch);
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
         context.startActivity(intent);

         if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(0, android.R.anim.fade_out);
      }
   }

   public final void requestDelete() {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         ArrayList<Uri> uris = new ArrayList<Uri>();
         if (isSafSource) {
            if (isVideo) uris.add(ButtonMasterUtils.getVideoUri(this, ButtonMasterUtils.getDocumentName(this, Uri.parse(selectedPath))));
            else uris.add(ButtonMasterUtils.getImageUri(this, ButtonMasterUtils.getDocumentName(this, Uri.parse(selectedPath))));
         } else {
            Uri uri = null;
            if (selectedPath.startsWith("content://")) {
               uri = Uri.parse(selectedPath);
            } else {
               String name = "";
               int pos = selectedPath.lastIndexOf("/");
               if (pos > 0) name = selectedPath.substring(pos + 1);
               if (!TextUtils.isEmpty(name)) {
                  if (isVideo) uri = ButtonMasterUtils.getVideoUri(this, name);
                  else uri = ButtonMasterUtils.getImageUri(this, name);
               }
            }
            if (uri != null) uris.add(uri);
         }
         try {
            PendingIntent pi = MediaStore.createDeleteRequest(getContentResolver(), uris);
            deleteRequestLauncher.launch(new IntentSenderRequest(pi.getIntentSender(), null, 0, 0));
         } catch (Exception e) {
            IntentFactory.logException(e, new StringBuilder("createDeleteRequest "), LOG_TAG);
            deleting = false;
         }
      } else {
         deleting = false;
      }
   }

   /**
    * Shows the current entries after a load, keeping currentIndex if it is in range and otherwise
    * starting at 0. Since selectedPath is set from that entry first, displayEntries selects it by
    * path and the 0 passed here only matters if the entry's path is empty.
    */
   public final void refreshView(boolean showFade) {
      loading = false;
      if (entries == null || entries.isEmpty()) {
         showEmptyState();
         return;
      }
      // Clamp currentIndex to valid range
      if (currentIndex < 0 || currentIndex >= entries.size()) currentIndex = 0;
      selectedPath = ((MediaEntry) entries.get(currentIndex)).path;
      displayEntries(0, entries, showFade);

      if (!isVideo && showSettings && AppGlobals.instance.isPromptEnabled() && AppEnvironment.getInstance().isPromptDue()
          && AppEnvironment.getInstance().usesAppCapture()) {
         // Posted on the freshly built pager so it runs on the UI thread after the current layout
         // pass, and only for screenshots with settings shown and all prompt and app-capture
         // conditions met.
         pager.post(new ActivityMediaBrowserTask(ActivityMediaBrowser.this, 4));
      }
   }

   /**
    * Get the display name / path for a URI (content, SAF, file).
    */
   public final String getDisplayName(String uriString) {
      if (TextUtils.isEmpty(uriString)) return "";
      Uri uri = Uri.parse(uriString);
      if ("content".equalsIgnoreCase(uri.getScheme())) {
         String name;
         if (isSafSource) {
            name = ButtonMasterUtils.getDocumentName(this, uri);
         } else {
            name = ButtonMasterUtils.getMediaDisplayName(this, uri);
         }
         if (!TextUtils.isEmpty(name)) return name;
      }
      return new File(uriString).getName();
   }

   /**
    * Read the formatted video duration for a SAF-backed video URI.
    */
   public final String readVideoDuration(Uri uri) {
      MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
      try {
         metaRetriever.setDataSource(this, uri);
         String duration = metaRetriever.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_DURATION);
         return TextUtils.isEmpty(duration) ? "" :
            ButtonMasterUtils.formatDuration(Long.parseLong(duration));
      } catch (Exception e) {
         Logger2.warn(LOG_TAG, "Unable to read SAF video duration: " + e.getMessage());
      } finally {
         // release() has its own catch so that a failure there cannot override the value already
         // returned from the try block.
         try { metaRetriever.release(); } catch (Exception ignored) {}
      }
      return "";
   }

   /**
    * Adopts entries as the current list and rebuilds the pager every time: the old adapter is
    * detached and the old pager removed before a new pager and adapter are created. With a
    * non-empty selectedPath, currentIndex becomes the index of the entry with that path, ignoring
    * case. Otherwise the clamped index argument is selected.
    */
   public final void displayEntries(int index, ArrayList entries, boolean fadeIn) {
      this.entries = entries;
      if (this.entries.isEmpty()) {
         showEmptyState();
         return;
      }
      // Clamps index into the list, for example 7 with 5 entries gives 4, and -2 gives 0.
      int safeIndex = Math.max(0, Math.min(index, this.entries.size() - 1));

      ((RelativeLayout) binding.galleryGroup).setVisibility(View.VISIBLE);
      FrameLayout galleryRoot = (FrameLayout) binding.galleryRoot;
      if (pager != null) {
         if (pagerAdapter != null) {
            pager.setAdapter(null);
            pagerAdapter = null;
         }
         galleryRoot.removeView(pager);
         pager = null;
      }

      pagerAdapter = new ScreenshotPagerAdapter(this, entries);
      pager = new MultiScreenPager(this);
      galleryRoot.addView(pager);
      pager.setScrollMode(ScrollDirection.HORIZONTAL);
      try {
         // Page width as a fraction of the screen. onCreate keeps it within (0, 1]. An
         // IllegalArgumentException from the pager is logged and then rethrown, so the failure
         // still surfaces.
         pager.setMultiScreen(itemWidth / screenWidth);
      } catch (IllegalArgumentException ex) {
         Logger2.error(LOG_TAG, ex.getMessage());
         throw ex;
      }
      pager.setMaxHeight((int) maxItemHeight);
      pager.setOnPageChangeListener(pageChangeListener);

      pager.setAdapter(pagerAdapter);

      if (!TextUtils.isEmpty(selectedPath)) {
         for (int i = 0; i < this.entries.size(); i++)
            if (selectedPath.equalsIgnoreCase(((MediaEntry) this.entries.get(i)).path)) {
               currentIndex = i;
               break;
            }
         if (TextUtils.isEmpty(selectedPath)) {
            currentIndex = 0;
            selectedPath = ((MediaEntry) this.entries.get(0)).path;
         }
      } else {
         int entriesSize = this.entries.size();
         int safeIndexForSelection = safeIndex;

         // Ensure index is within bounds
         if (entriesSize <= 1) {
            safeIndexForSelection = 0;
         } else if (safeIndex > entriesSize - 1) {
            safeIndexForSelection = entriesSize - 1;
         }

         // Ensure index is not negative
         if (safeIndexForSelection < 0) safeIndexForSelection = 0;

         selectedPath = ((MediaEntry) this.entries.get(safeIndexForSelection)).path;
         currentIndex = safeIndexForSelection;
      }

      // Set the pager to show the correct item
      pager.setCurrentItem(currentIndex);

      // The 300 ms fade carries a ResultCallbackHelper listener. Without a fade the button row is
      // simply made visible.
      if (fadeIn) {
         Animation fadeInAnim = new AlphaAnimation(0.0f, 1.0f);
         fadeInAnim.setDuration(300);
         fadeInAnim.setAnimationListener(new ResultCallbackHelper(this, 1));
         ((LinearLayout) binding.buttonGroup).startAnimation(fadeInAnim);
      } else {
         ((LinearLayout) binding.buttonGroup).setVisibility(View.VISIBLE);
      }
   }

   /**
    * Only SecurityException and IllegalArgumentException are turned into false. Any other
    * exception from the helper reaches the caller.
    */
   public final boolean isValidSafUri(String uriString) {
      if (TextUtils.isEmpty(uriString)) return false;
      try {
         return ButtonMasterUtils.isTreeUri(this, Uri.parse(uriString));
      } catch (SecurityException | IllegalArgumentException e) {
         Logger2.error(LOG_TAG, "Invalid SAF URI: " + e.getMessage());
         return false;
      }
   }

   /**
    * Builds a fresh list without touching this.entries. For a document folder, one child query is
    * tried first, with a per-child DocumentFile fallback. Otherwise MediaStore is queried in
    * date-added order, newest first. Finally the launch file is marked, or prepended if it is
    * missing. All provider calls are blocking.
    */
   public final ArrayList listMedia(String folderPath, String selectedPath, boolean isVideo) {
      ArrayList<MediaEntry> entries = new ArrayList<>();

      if (isSafSource) {
         Uri documentFolder = Uri.parse(folderPath);
         boolean filesFound = false;
         Cursor cursor = null;
         try {
            // getTreeDocumentId throws IllegalArgumentException for a URI that is not a tree URI.
            // The catch below then sends control to the fallback. Only direct children of the
            // tree's root document are listed.
            String treeDocId = DocumentsContract.getTreeDocumentId(documentFolder);
            if (!TextUtils.isEmpty(treeDocId)) {
               Uri childUri = DocumentsContract.buildChildDocumentsUriUsingTree(documentFolder, treeDocId);
               String[] projection = {
                  DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                  DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                  DocumentsContract.Document.COLUMN_MIME_TYPE,
                  DocumentsContract.Document.COLUMN_LAST_MODIFIED
               };
               cursor = getContentResolver().query(childUri, projection, null, null, DocumentsContract.Document.COLUMN_LAST_MODIFIED + " DESC");
               if (cursor != null) {
                  int idIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DOCUMENT_ID);
                  int nameIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
                  int mimeIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_MIME_TYPE);
                  int lastModifiedIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_LAST_MODIFIED);
                  // The id, name and MIME columns are required. If one is missing, filesFound
                  // stays false and the fallback runs even though the query itself succeeded. A
                  // missing last-modified column only leaves lastModified at 0.
                  if (idIndex != -1 && nameIndex != -1 && mimeIndex != -1) {
                     ArrayList<DocumentItem> documentItems = new ArrayList<>();
                     while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String name = cursor.getString(nameIndex);
                        String mimeType = cursor.getString(mimeIndex);
                        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name)
                           || name.startsWith(".") || DocumentsContract.Document.MIME_TYPE_DIR.equals(mimeType)
                           || !isMediaFile(name, mimeType, isVideo))
                           continue;
                        long lastModified = 0;
                        if (lastModifiedIndex != -1 && !cursor.isNull(lastModifiedIndex))
                           lastModified = cursor.getLong(lastModifiedIndex);
                        Uri docUri = DocumentsContract.buildDocumentUriUsingTree(documentFolder, id);
                        documentItems.add(new DocumentItem(docUri, lastModified));
                     }

                     // The final order comes from SortComparator(1) over (uri, lastModified)
                     // pairs, not from the query's sort clause.
                     Collections.sort(documentItems, new SortComparator(1));

                     // Iterate pre-sorted items
                     for (DocumentItem item : documentItems) {
                        MediaEntry entry = new MediaEntry();
                        entry.path = item.uri.toString();
                        if (isVideo) {
                           entry.duration = readVideoDuration(item.uri);
                        }
                        entries.add(entry);
                     }

                     if (!cursor.isClosed()) cursor.close();
                     // Set even when no child matched, so an empty but readable folder does not
                     // trigger the slower fallback.
                     filesFound = true;
                  }
               }
            }
         } catch (Exception e) {
            Logger2.warn(LOG_TAG, "SAF child query failed; using DocumentFile fallback: " + e.getMessage());
         } finally {
            if (cursor != null && !cursor.isClosed()) cursor.close();
         }

         if (!filesFound) {
            // Fallback: list the tree's children document by document
            DocumentFile documentsFolder = DocumentFile.fromTreeUri(this, documentFolder);
            Context folderContext = this;
            ContentResolver resolver = folderContext.getContentResolver();
            Uri treeUri = documentsFolder.getUri();
            Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri,
               DocumentsContract.getDocumentId(treeUri));
            ArrayList<Uri> childUris = new ArrayList<>();
            Cursor childCursor = null;
            try {
               childCursor = resolver.query(childrenUri,
                  new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null);
               // If the provider returns a null cursor, the NullPointerException is caught just
               // below and the children list stays empty.
               while (childCursor.moveToNext()) {
                  childUris.add(DocumentsContract.buildDocumentUriUsingTree(treeUri, childCursor.getString(0)));
               }
            } catch (Exception e) {
               Log.w("DocumentFile", "Failed query: " + e);
            } finally {
               if (childCursor != null) {
                  // A RuntimeException from close() is rethrown. Only checked exceptions are
                  // swallowed.
                  try {
                     childCursor.close();
                  } catch (RuntimeException e) {
                     throw e;
                  } catch (Exception ignored) {
                  }
               }
            }

            Uri[] uris = childUris.toArray(new Uri[childUris.size()]);
            DocumentFile[] documents = new DocumentFile[uris.length];
            for (int i = 0; i < uris.length; i++) {
               documents[i] = DocumentFile.fromSingleUri(folderContext, uris[i]);
            }

            if (documents.length != 0) {
               ArrayList<DocumentFile> children = new ArrayList<>(Arrays.asList(documents));
               Collections.sort(children, new SortComparator(0));
               for (DocumentFile child : children) {
                  boolean isDirectory;
                  // Whether a child is a directory is decided from the MIME column queried for
                  // that child.
                  switch (0) {
                     case 0:
                        isDirectory = DocumentsContract.Document.MIME_TYPE_DIR.equals(
                           DocumentQuery.queryForString(folderContext, child.getUri(), DocumentsContract.Document.COLUMN_MIME_TYPE));
                        break;
                     default:
                        isDirectory = DocumentsContract.Document.MIME_TYPE_DIR.equals(
                           DocumentQuery.queryForString(folderContext, child.getUri(), DocumentsContract.Document.COLUMN_MIME_TYPE));
                        break;
                  }

                  // Directories and unreadable children are skipped. A directory MIME type is
                  // mapped to null, so only the file name can still qualify such an entry in
                  // isMediaFile.
                  if (!isDirectory && child.canRead()) {
                     String mimeType;
                     switch (0) {
                        case 0:
                           mimeType = DocumentQuery.queryForString(folderContext, child.getUri(), DocumentsContract.Document.COLUMN_MIME_TYPE);
                           if (DocumentsContract.Document.MIME_TYPE_DIR.equals(mimeType)) mimeType = null;
                           break;
                        default:
                           mimeType = DocumentQuery.queryForString(folderContext, child.getUri(), DocumentsContract.Document.COLUMN_MIME_TYPE);
                           if (DocumentsContract.Document.MIME_TYPE_DIR.equals(mimeType)) mimeType = null;
                           break;
                     }

                     if (!isMediaFile(child.getName(), mimeType, isVideo)) continue;

                     MediaEntry entry = new MediaEntry();
                     entry.path = child.getUri().toString();
                     if (isVideo) {
                        entry.duration = readVideoDuration(child.getUri());
                     }

                     entries.add(entry);
                  }
               }
            }
         }
      } else {
         int columnIndex = -1;
         if (isVideo) {
            String[] projection;
            String selection;
            String[] selectionArgs;
            boolean resolved = true;
            // From Android 10, rows are selected by an exact RELATIVE_PATH match against the
            // normalized folder, and entries become content URIs. Before that, DATA is matched
            // with LIKE "%folder%", and isInFolder drops the extra hits.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
               projection = new String[]{
                  MediaStore.Video.Media._ID,
                  MediaStore.Video.Media.DATE_ADDED,
                  MediaStore.Video.Media.DURATION,
                  MediaStore.Video.Media.RELATIVE_PATH
               };
               selection = MediaStore.Video.Media.RELATIVE_PATH + " = ?";
               String normalizedPath = normalizeFolderPath(folderPath);
               // An unresolvable folder skips the query, so the result can only gain the prepended
               // launch file.
               if (TextUtils.isEmpty(normalizedPath)) {
                  Logger2.warn(LOG_TAG, "queryVideos: unable to resolve folder path: " + folderPath);
                  resolved = false;
               }
               selectionArgs = new String[]{normalizedPath};
            } else {
               projection = new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DURATION};
               selection = MediaStore.Video.Media.DATA + " LIKE ?";
               selectionArgs = new String[]{StringFormatter.concat("%", folderPath, "%")};
            }
            if (resolved) {
               Cursor cursor = ButtonMasterUtils.appContext.getContentResolver().query(
                  MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs,
                  MediaStore.Video.Media.DATE_ADDED + " DESC");

               // A null cursor leaves the video list empty.
               if (cursor != null) {
                  try {
                     if (!cursor.isClosed()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                           columnIndex = cursor.getColumnIndex(MediaStore.Video.Media._ID);
                        }
                        // On Android 10 and later DATA is not in the projection, so this index is
                        // -1, but it is read only on the older branch.
                        int displayNameIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                        int durationColumn = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);

                        while (cursor.moveToNext()) {
                           // A missing duration column gives 0. The formatted text is stored only
                           // when formatDuration returns something non-empty.
                           long duration = 0;
                           if (durationColumn != -1) {
                              duration = cursor.getLong(durationColumn);
                           }
                           String formattedDuration = ButtonMasterUtils.formatDuration(duration);
                           MediaEntry entry = new MediaEntry();
                           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                              long id = cursor.getLong(columnIndex);
                              entry.path = ContentUris.withAppendedId(
                                 MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id).toString();
                           } else {
                              entry.path = cursor.getString(displayNameIndex);
                              // "/sdcard/Movies/Rec" as a LIKE pattern also matches
                              // "/sdcard/Movies/Rec/old/a.mp4" and "/sdcard/Movies/Recent/b.mp4".
                              // The parent-folder check keeps only direct children of the folder.
                              if (!isInFolder(entry.path, folderPath)) continue;
                           }
                           if (!TextUtils.isEmpty(formattedDuration)) entry.duration = formattedDuration;
                           entries.add(entry);
                        }
                     }
                  } catch (Exception tr) {
                     // A failure mid-cursor is only logged, and entries read before it are kept.
                     Logger2.error(LOG_TAG, "queryVideos " + tr.getMessage());
                  } finally {
                     if (!cursor.isClosed()) cursor.close();
                  }
               }
            }
         } else {
            String[] projection;
            String selection;
            String[] selectionArgs;
            boolean resolved = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
               projection = new String[]{
                  MediaStore.Images.Media._ID,
                  MediaStore.Images.Media.DATE_ADDED,
                  MediaStore.Images.Media.RELATIVE_PATH
               };
               // Same rules as the video branch: an exact RELATIVE_PATH match from Android 10, a
               // LIKE match plus the isInFolder filter before it.
               selection = MediaStore.Images.Media.RELATIVE_PATH + " = ?";
               String normalizedPath = normalizeFolderPath(folderPath);
               if (TextUtils.isEmpty(normalizedPath)) {
                  Logger2.warn(LOG_TAG, "queryImages: unable to resolve folder path: " + folderPath);
                  resolved = false;
               }
               selectionArgs = new String[]{normalizedPath};
            } else {
               projection = new String[]{
                  MediaStore.Images.Media.DATA,
                  MediaStore.Images.Media.DATE_ADDED
               };
               selection = MediaStore.Images.Media.DATA + " like ?";
               selectionArgs = new String[]{StringFormatter.concat("%", folderPath, "%")};
            }
            if (resolved) {
               Cursor cursor = ButtonMasterUtils.appContext.getContentResolver().query(
                  MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs,
                  MediaStore.Images.Media.DATE_ADDED + " DESC");

               if (cursor != null) {
                  try {
                     if (!cursor.isClosed()) {
                        int displayNameIndex = -1;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                           columnIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                        } else {
                           displayNameIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        }
                        while (cursor.moveToNext()) {
                           MediaEntry entry = new MediaEntry();
                           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                              long id = cursor.getLong(columnIndex);
                              entry.path = ContentUris.withAppendedId(
                                 MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString();
                           } else {
                              entry.path = cursor.getString(displayNameIndex);
                              // As for videos, the LIKE pattern can also match subfolders and
                              // similarly named folders, and isInFolder removes those rows.
                              if (!isInFolder(entry.path, folderPath)) continue;
                           }
                           entries.add(entry);
                        }
                     }
                  } catch (Exception tr) {
                     Logger2.error(LOG_TAG, "queryImages " + tr.getMessage());
                  } finally {
                     if (!cursor.isClosed()) cursor.close();
                  }
               }
            }
         }
      }

      // Marks at most one entry as selected. The first choice is a case-insensitive path match,
      // then a display-name match, and as a last resort the launch file is prepended.
      if (!TextUtils.isEmpty(selectedPath)) {
         boolean found = false;
         for (MediaEntry entry : entries)
            if (selectedPath.equalsIgnoreCase(entry.path)) {
               entry.selected = true;
               found = true;
               break;
            }
         // Match by display name
         if (!found) {
            try {
               // The name match covers a plain launch path against content-URI entries.
               // "/sdcard/Pictures/Screenshots/a.png" matches an entry whose MediaStore display
               // name is "a.png". Each entry costs one name lookup.
               String displayName = getDisplayName(selectedPath);
               if (!TextUtils.isEmpty(displayName)) {
                  for (MediaEntry entry : entries) {
                     String entryName = getDisplayName(entry.path);
                     boolean match = displayName.equalsIgnoreCase(entryName);

                     if (match) {
                        entry.selected = true; // Mark as matched
                        found = true;
                        break;
                     }
                  }
               }
            } catch (Exception e) {
               IntentFactory.logException(e, new StringBuilder("Smart filename check failed: "), LOG_TAG);
            }
         }

         // If still not found, add it at the top if it exists
         if (!found) {
            // A content URI is prepended if DocumentFile reports that it exists, and an exception
            // returns the list unmarked. A plain path must exist with a non-zero length, and under
            // a document source it is never prepended.
            Uri uri = Uri.parse(selectedPath);
            boolean validFile;
            if ("content".equalsIgnoreCase(uri.getScheme())) {
               try {
                  validFile = DocumentFile.fromSingleUri(this, uri).exists();
               } catch (Exception ignored) {
                  return entries;
               }
            } else {
               if (isSafSource) {
                  return entries;
               }
               File file = new File(selectedPath);
               validFile = file.exists() && file.length() > 0;
            }
            if (validFile) {
               MediaEntry entry = new MediaEntry();
               entry.path = selectedPath;
               entry.selected = true;
               entries.add(0, entry);
            }
         }
      }
      return entries;
   }

   /**
    * The task runs later on mainHandler's thread, not inside this call. Without a mainHandler the
    * request is dropped.
    */
   public final void postUpdate() {
      ActivityMediaBrowserTask task = new ActivityMediaBrowserTask(this, 1);
      if (this.mainHandler == null) return;
      this.mainHandler.post(task);
   }

   /**
    * Builds a non-cancelable folder-permission dialog whose wording depends on the mode.
    * Screenshots without app capture get the system-folder title, message and "not now" / "choose
    * folder" buttons. Videos get the generic title and message. App-capture screenshots get the
    * generic title with the screenshot-folder message. The other two modes use the cancel and OK
    * buttons. Both buttons share a RequestDialogListener bound to this dialog.
    */
   public final void showPermissionDialog() {
      AlertDialogFragment dialog = new AlertDialogFragment();
      boolean isPermissionForSystemFolder = !isVideo && !AppEnvironment.getInstance().usesAppCapture();
      dialog.setCancelable(false);
      // default require permission to use
      int title = R.string.lec_msg_require_permission_to_use;
      if (isPermissionForSystemFolder) title = R.string.lec_system_screenshot_folder_permission_title;
      dialog.setTitle(title);
      int message = R.string.lec_msg_screenshot_folder_permission;
      if (isVideo) message = R.string.lec_msg_require_permission_to_use;
      else if (isPermissionForSystemFolder) message = R.string.lec_system_screenshot_folder_permission;
      dialog.setMessage(message);
      int negativeStringId = isPermissionForSystemFolder ? R.string.lec_nv_button_not_now : android.R.string.cancel;
      dialog.setNegativeButton(negativeStringId, new RequestDialogListener(this, dialog));
      int positiveStringId = isPermissionForSystemFolder ? R.string.lec_choose_system_screenshot_folder : android.R.string.ok;
      dialog.setPositiveButton(positiveStringId, (PositiveButtonListener) new RequestDialogListener(ActivityMediaBrowser.this, dialog), true);
      dialog.show(getSupportFragmentManager(), "requeswt custom folder permission dlg");
   }

   /**
    * Falls back to the default folder and persists it. Videos return to the DCIM type with the
    * recorder's default path and an empty display name. App-capture screenshots return to the
    * Pictures type with MediaTypeFilter.defaultPath. System-folder screenshots clear the stored
    * tree URI and leave folderPath empty. Either way the document-source flag is cleared.
    */
   public final void resetFolder() {
      String defaultFolder;
      if (isVideo) {
         defaultFolder = ScreenRecorderConfig.DEFAULT_DOWNLOAD_PATH;
         ScreenStateHolder.getInstance().prefs.putString("FolderType", "TYPE_DIRECTORY_DCIM");
         ScreenStateHolder.getInstance().prefs.putString("CustomPath", ScreenRecorderConfig.DEFAULT_DOWNLOAD_PATH);
         ScreenStateHolder.getInstance().prefs.putString("record_screen_custom_folder_display_name", "");
      } else if (AppEnvironment.getInstance().usesAppCapture()) {
         defaultFolder = MediaTypeFilter.defaultPath;
         AppEnvironment.getInstance().prefs.putString("FolderType", "TYPE_DIRECTORY_PICTURES");
         AppEnvironment.getInstance().prefs.putString("CustomPath", MediaTypeFilter.defaultPath);
      } else {
         defaultFolder = "";
         AppEnvironment.getInstance().prefs.putString("SystemScreenshotTreeUri", "");
      }
      folderPath = defaultFolder;
      isSafSource = false;
   }

   /**
    * Hides the gallery and the button row, shows the empty group with an icon for the current
    * media type, and resets the selection so that no stale path survives.
    */
   public final void showEmptyState() {
      currentIndex = 0;
      selectedPath = null;
      ((RelativeLayout) binding.galleryGroup).setVisibility(View.GONE);
      ((LinearLayout) binding.buttonGroup).setVisibility(View.GONE);
      ((RelativeLayout) binding.emptyGroup).setVisibility(View.VISIBLE);
      ImageView errorIcon = (ImageView) binding.errorIcon;
      if (isVideo) {
         errorIcon.setImageResource(R.drawable.ic_record_screen_24);
      } else {
         errorIcon.setImageResource(R.drawable.ic_screenshot_24);
      }
      errorIcon.setColorFilter(ThemeColors.resolveColor(this, R.attr.colorOnSurfaceVariant, 0xffff0000), PorterDuff.Mode.SRC_IN);
   }

   /**
    * A null view is ignored. A view that is already visible is not restarted, so repeated calls
    * cannot make it flicker. setFillBefore applies the animation's starting alpha before the 250
    * ms fade begins.
    */
   public void fadeInView(View view) {
      if (view != null && view.getVisibility() != View.VISIBLE) {
         Animation fadeInAnim = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
         fadeInAnim.setDuration(250);
         fadeInAnim.setFillBefore(true);
         view.setVisibility(View.VISIBLE);
         view.startAnimation(fadeInAnim);
      }
   }

   @Override
   public final ViewGroup getPlaceholderView() {
      return (RelativeLayout) binding.lunaGroup;
   }

   @Override
   public final String getScreenTag() {
      // The tag depends only on isVideo: both orientation branches return the same value.
      int orientation = this.getResources().getConfiguration().orientation;
      if (orientation == 2) {
         return isVideo ? "ScreenRecordResult" : "ScreenshotResult";
      } else {
         return isVideo ? "ScreenRecordResult" : "ScreenshotResult";
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      DocumentFile documentFolder = null;

      Intent intent = this.getIntent();
      if (intent != null) {
         selectedPath = intent.getStringExtra("filePath");
         folderPath = intent.getStringExtra("folderPath");
         // Document-source detection runs only for a non-empty folder, so isSafSource stays false
         // otherwise.
         if (!TextUtils.isEmpty(folderPath)) isSafSource = isValidSafUri(folderPath);

         isVideo = intent.getBooleanExtra("video", false);

         // Screenshot mode without app capture: use the stored system screenshot (SAF) folder.
         if (!isVideo && !AppEnvironment.getInstance().usesAppCapture()) {
            // A stored tree URI replaces the folder passed in the extras. Without one, the extra's
            // folder is kept.
            String safUri = AppEnvironment.getInstance().prefs.sharedPreferences.getString("SystemScreenshotTreeUri", "");
            if (!TextUtils.isEmpty(safUri)) {
               folderPath = safUri;
               isSafSource = isValidSafUri(folderPath);
            }
         }

         launched = intent.getBooleanExtra("launched", false);
         showSettings = intent.getBooleanExtra("settings", true);
         directLaunch = intent.getBooleanExtra("directLaunch", false);
      }

      if (isVideo)
         setTitle(R.string.lec_title_record_screen_list);
      else
         setTitle(R.string.lec_title_screenshot_list);

      LayoutInflater layoutInflater = getLayoutInflater();
      // Inflated without a parent. Each required view is then looked up by ID, so a missing one
      // can be reported by name.
      View view = layoutInflater.inflate(R.layout.act_media_browser, null, false);
      LinearLayout buttonGroup = (LinearLayout) ViewFinder.findChildViewById(view, R.id.button_group);
      Button deleteButton = (Button) ViewFinder.findChildViewById(view, R.id.delete);
      Button editButton = (Button) ViewFinder.findChildViewById(view, R.id.edit);
      RelativeLayout emptyGroup = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.empty_group);
      ImageView errorIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.error_icon);
      TextView errorMessage = (TextView) ViewFinder.findChildViewById(view, R.id.error_message);
      ImageView focusBorder = (ImageView) ViewFinder.findChildViewById(view, R.id.focus_border);
      RelativeLayout galleryGroup = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.gallery_group);
      FrameLayout galleryRoot = (FrameLayout) ViewFinder.findChildViewById(view, R.id.gallery_root);
      RelativeLayout lunaGroup = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.luna_group);
      RelativeLayout playVideoButton = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.play_video_btn);
      RelativeLayout rootView = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.root_view);
      RelativeLayout rootView2 = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.root_view2);
      ImageView screenshot = (ImageView) ViewFinder.findChildViewById(view, R.id.screenshot);
      Button shareButton = (Button) ViewFinder.findChildViewById(view, R.id.share);
      MaterialToolbar topAppBar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.topAppBar);

      // The first missing view is reported
      int missingId = 0;
      if (buttonGroup == null) missingId = R.id.button_group;
      else if (deleteButton == null) missingId = R.id.delete;
      else if (editButton == null) missingId = R.id.edit;
      else if (emptyGroup == null) missingId = R.id.empty_group;
      else if (errorIcon == null) missingId = R.id.error_icon;
      else if (errorMessage == null) missingId = R.id.error_message;
      else if (focusBorder == null) missingId = R.id.focus_border;
      else if (galleryGroup == null) missingId = R.id.gallery_group;
      else if (galleryRoot == null) missingId = R.id.gallery_root;
      else if (lunaGroup == null) missingId = R.id.luna_group;
      else if (playVideoButton == null) missingId = R.id.play_video_btn;
      else if (rootView == null) missingId = R.id.root_view;
      else if (rootView2 == null) missingId = R.id.root_view2;
      else if (screenshot == null) missingId = R.id.screenshot;
      else if (shareButton == null) missingId = R.id.share;
      else if (topAppBar == null) missingId = R.id.topAppBar;
      // When throwError returns, onCreate stops here with no content view set and binding still
      // null.
      if (missingId != 0) {
         Errors.throwError("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
         return;
      }

      RelativeLayout root = (RelativeLayout) view;
      binding = new FreeformSettingsBinding(root, buttonGroup, deleteButton, editButton, emptyGroup, errorIcon,
         focusBorder, galleryGroup, galleryRoot, lunaGroup, playVideoButton, screenshot, shareButton);
      setContentView(root);

      ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
         actionBar.show();
         actionBar.setDisplayHomeAsUpEnabled(true);
         // Toolbar background uses colorSurface
         actionBar.setBackgroundDrawable(new ColorDrawable(ThemeColors.resolveColor(this, R.attr.colorSurface, 0xffff0000)));
      }

      // Checked after the content view is set. A system-folder screenshot launch with no stored
      // tree URI and an empty extra ends here.
      if (TextUtils.isEmpty(folderPath)) {
         finish();
         return;
      }

      Resources resources = this.getResources();
      // Portrait example with display 1080x2400 and insets, margins and button height summing to
      // 560: maxItemHeight = 2400 - 560 = 1840, and itemWidth = 1840 * 1080 / 2400 = 828, a page
      // ratio of about 0.77. If the ratio were above 1 or the width not positive, itemWidth would
      // become 1080 / 3 = 360, and maxItemHeight = 360 * 2400 / 1080 = 800.
      Point displaySize = DisplayUtils.getScreenSize(this, false, true, -1);
      screenWidth = (float) displaySize.x;
      if (DisplayUtils.getOrientation(this) == Configuration.ORIENTATION_LANDSCAPE) {
         layoutHeight = (float) displaySize.y;
         layoutWidth = (float) displaySize.x;
      } else {
         layoutHeight = (float) displaySize.x;
         layoutWidth = (float) displaySize.y;
      }

      if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
         maxItemHeight = (float) displaySize.y - (float) ButtonMasterUtils.getStatusBarHeight(false) - (float) ButtonMasterUtils.getActionBarHeight(this)
            - (float) ButtonMasterUtils.getNavigationBarHeight() - (float) resources.getDimensionPixelSize(R.dimen.media_browser_item_margin_horizontal)
            - (float) resources.getDimensionPixelSize(R.dimen.button_min_height)
            - (float) resources.getDimensionPixelSize(R.dimen.media_browser_item_margin_horizontal);
         if (maxItemHeight <= 0) maxItemHeight = (float) displaySize.y - (float) ButtonMasterUtils.getStatusBarHeight(false)
            - (float) ButtonMasterUtils.getActionBarHeight(this) - (float) ButtonMasterUtils.getNavigationBarHeight();
         // In landscape the page keeps the portrait aspect. For a 2400x1080 display with 560 px of
         // insets, maxItemHeight = 520 and itemWidth = 520 * 1080 / 2400 = 234.
         itemWidth = maxItemHeight * (float) displaySize.y / (float) displaySize.x;
         if (itemWidth <= 0 || itemWidth / screenWidth > 1) {
            itemWidth = screenWidth / 3;
            maxItemHeight = itemWidth * layoutHeight / layoutWidth;
         }
      } else {
         maxItemHeight = (float) displaySize.y - (float) ButtonMasterUtils.getStatusBarHeight(false) - (float) ButtonMasterUtils.getActionBarHeight(this)
            - (float) ButtonMasterUtils.getNavigationBarHeight() - (float) resources.getDimensionPixelSize(R.dimen.media_browser_item_margin_horizontal)
            - (float) resources.getDimensionPixelSize(R.dimen.button_min_height)
            - (float) resources.getDimensionPixelSize(R.dimen.media_browser_item_margin_horizontal);
         if (maxItemHeight <= 0) maxItemHeight = (float) displaySize.y - (float) ButtonMasterUtils.getStatusBarHeight(false)
            - (float) ButtonMasterUtils.getActionBarHeight(this) - (float) ButtonMasterUtils.getNavigationBarHeight();
         itemWidth = maxItemHeight * (float) displaySize.x / (float) displaySize.y;
         if (itemWidth <= 0 || itemWidth / screenWidth > 1) {
            itemWidth = screenWidth / 3;
            maxItemHeight = itemWidth * layoutWidth / layoutHeight;
         }
      }
      // setting constraint for listGroup and overlayGroup
      RelativeLayout imageListGroup = (RelativeLayout) binding.galleryGroup;
      // The gallery group, focus border, play overlay and preview image are all sized to one page,
      // so they line up with the pager's current item.
      ViewGroup.LayoutParams listParams = imageListGroup.getLayoutParams();
      listParams.height = (int) maxItemHeight;
      imageListGroup.setLayoutParams(listParams);
      ViewGroup.LayoutParams imageParams = ((ImageView) binding.focusBorder).getLayoutParams();
      imageParams.height = (int) maxItemHeight;
      imageParams.width = (int) itemWidth;
      ((ImageView) binding.focusBorder).setLayoutParams(imageParams);
      overlayGroup = (RelativeLayout) binding.playVideoButton;
      ViewGroup.LayoutParams overlayParams = overlayGroup.getLayoutParams();
      overlayParams.height = (int) maxItemHeight;
      overlayParams.width = (int) itemWidth;
      overlayGroup.setLayoutParams(overlayParams);
      // setting constraint for previewImage
      previewImage = (ImageView) binding.screenshot;
      ViewGroup.LayoutParams previewParams = previewImage.getLayoutParams();
      previewParams.height = (int) maxItemHeight;
      previewParams.width = (int) itemWidth;
      previewImage.setLayoutParams(previewParams);
      previewImage.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

      // Show "Edit" button if an app handles the edit action for the media type
      if (isVideo) {
         if (ButtonMasterUtils.getVideoEditIntent(null) != null) {
            binding.editButton.setVisibility(View.VISIBLE);
            binding.editButton.setOnClickListener(new ButtonClickListener(this, 0));
         }
      } else {
         Intent editIntent = new Intent();
         editIntent.setAction(Intent.ACTION_EDIT);
         editIntent.setType("image/*");
         if (DisplayUtils.canHandleIntent(ButtonMasterUtils.appContext, editIntent) || (AccessibilityUtils.isSamsungDevice(ButtonMasterUtils.appContext)
            && DisplayUtils.canHandleIntent(ButtonMasterUtils.appContext,
               new Intent().setComponent(new ComponentName("com.sec.android.mimage.photoretouching", "com.sec.android.mimage.photoretouching.SPEActivity")))
         )) {
            binding.editButton.setVisibility(View.VISIBLE);
            binding.editButton.setOnClickListener(new ButtonClickListener(this, 1));
         }
      }
      // set up onClickListener for buttons
      binding.shareButton.setOnClickListener(new ButtonClickListener(this, 2));
      binding.deleteButton.setOnClickListener(new ButtonClickListener(this, 3));

      // Videos read the folder type from the recorder preferences, defaulting to the DCIM type.
      // Screenshots read it from AppEnvironment.
      boolean isCustomFolder = isVideo ? "TYPE_DIRECTORY_CUSTOM"
                                           .equalsIgnoreCase(
                                              ScreenStateHolder.getInstance().prefs.sharedPreferences.getString("FolderType", "TYPE_DIRECTORY_DCIM"))
                                       : "TYPE_DIRECTORY_CUSTOM".equalsIgnoreCase(AppEnvironment.getInstance().getFolderType());

      // A document source, a custom folder or system-folder screenshot mode all need a readable
      // tree URI. Every other case goes through MediaStore and the storage-permission check.
      if (isSafSource || isCustomFolder || (!isVideo && !AppEnvironment.getInstance().usesAppCapture())) {
         boolean valid = false;
         try {
            if (!TextUtils.isEmpty(folderPath)) {
               // A plain path passed here can raise IllegalArgumentException, which the catch
               // below logs. In that case valid stays false.
               documentFolder = DocumentFile.fromTreeUri(this, Uri.parse(folderPath));
            }
            valid = documentFolder != null && documentFolder.canRead();
         } catch (SecurityException | IllegalArgumentException e) {
            Logger2.error(LOG_TAG, "Invalid SAF folder: " + e.getMessage());
         } catch (Exception e) {
            IntentFactory.logException(e, new StringBuilder("Invalid screenshot SAF folder: "), LOG_TAG);
         }
         // An unreadable folder submits no listing. The folder is reset and the dialog drives what
         // happens next.
         if (!valid) {
            resetFolder();
            showPermissionDialog();
         } else {
            ActivityMediaBrowserTask task = new ActivityMediaBrowserTask(this, 5);
            deferredRunner.submit(task);
         }
      } else {
         // Storage permissions are requested only on API 28 and below. From API 29 the empty array
         // makes the listing start at once.
         if (Build.VERSION.SDK_INT <= 28) requiredPermissions = PermissionList.storagePermissions;
         else requiredPermissions = new String[0];
         if (requiredPermissions.length > 0 && PermissionChecker.needsRequest(requiredPermissions)) {
            awaitingPermission = true;
            permissionRequester2 = new PermissionChecker(this);
            permissionRequester2.request(false, requiredPermissions);
         } else {
            ActivityMediaBrowserTask task = new ActivityMediaBrowserTask(this, 5);
            deferredRunner.submit(task);
         }
      }
      overridePendingTransition(0, android.R.anim.fade_out);
      ViewCompatHelper.setWindowInsetsListener(binding.root, new MultiTaskHandler(2));

      // Created once per instance and named after the class, for example
      // "ActivityMediaBrowser-NoneUIHandlerThread".
      if (workerThread == null) {
         String handlerThreadName = this.getClass().getSimpleName();
         workerThread = new HandlerThread(handlerThreadName + "-NoneUIHandlerThread");
         workerThread.start();
         workerHandler = new Handler(workerThread.getLooper());
      }

      // Register ContentObserver to refresh the list when media changes
      mediaObserver = new ResourceChangeObserver(this, workerHandler, 0);
      try {
         if (isVideo) {
            getContentResolver().registerContentObserver(
               MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, mediaObserver);
         } else {
            getContentResolver().registerContentObserver(
               MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mediaObserver);
         }
      } catch (SecurityException e) {
         Logger2.error(LOG_TAG, e.getMessage());
         directLaunch = true;
      }
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      MenuInflater inflater = getMenuInflater();
      inflater.inflate(R.menu.menu_media_browser, menu);

      // Settings entry follows the "settings" extra
      menu.findItem(R.id.action_settings).setVisible(showSettings);
      return true;
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      if (workerHandler != null)
         workerHandler.removeCallbacksAndMessages(null);
      if (workerThread != null) {
         workerThread.quit();
         workerThread = null;
      }
      if (handler != null) {
         handler.removeCallbacksAndMessages(null);
         handler = null;
      }
      if (pendingTask != null && !pendingTask.isDone() && !pendingTask.isCancelled()) {
         pendingTask.cancel(true);
         pendingTask = null;
      }
      // Checking isInitialized avoids creating an executor only to shut it down.
      if (executorProvider.isInitialized()) ((java.util.concurrent.ExecutorService) executorProvider.getValue()).shutdown();
      if (handler != null) handler.removeMessages(0);

      if (mediaObserver != null) {
         try {
            getContentResolver().unregisterContentObserver(mediaObserver);
         } catch (Exception ignored) {
         }
         mediaObserver = null;
      }
      if (pager != null) {
         FrameLayout galleryRoot = (FrameLayout) binding.galleryRoot;
         galleryRoot.removeView(pager);
         pager.setOnPageChangeListener(null);
         pager.setAdapter(null);
         pager = null;
         pagerAdapter = null;
      }
      if (entries != null) {
         // clear() empties the list object itself, so any other holder of this same list also sees
         // it empty.
         entries.clear();
      }
      // Glide's memory cache is process-wide, so this also drops bitmaps cached for other screens.
      Glide.get(this).clearMemory();
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      // The settings item opens the recorder or screenshot settings depending on isVideo. The
      // reset item clears the stored sharing app for the current media type and shows a
      // confirmation. That path still returns super's result rather than true.
      int id = item.getItemId();
      if (id == R.id.action_settings) {
         if (isVideo) {
            ActivityScreenRecorderSettings.launchWithListVisibility(this, false);
         }
         else {
            ActivityScreenshotSettings.launch(this, false);
         }
         return true;
      } else if (id == R.id.action_reset_sharing_app) {
         if (isVideo) {
            ScreenStateHolder.getInstance().setSharingApp(null);
         } else {
            AppEnvironment.getInstance().setSharingApp(null);
         }
         AlertDialogFragment dialog = new AlertDialogFragment();
         dialog.setTitle(R.string.lec_nv_button_reset_sharing_app);
         dialog.iconResId = R.drawable.ic_reset_settings_24;
         dialog.setMessage(R.string.lec_reset_sharing_app);
         dialog.setNegativeButton(android.R.string.ok, new MultiTaskHandler(1));
         dialog.show(getSupportFragmentManager(), "Reset sharing preference dlg");
      }
      return super.onOptionsItemSelected(item);
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      if ((permissionRequester2 != null)) {
         permissionRequester2.onRequestPermissionsResult(requestCode, permissions, grantResults);
      }
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      if (awaitingPermission) {
         awaitingPermission = false;
         if (requiredPermissions != null && PermissionChecker.needsRequest(requiredPermissions))
            finish();
         else {
            ActivityMediaBrowserTask task = new ActivityMediaBrowserTask(this, 5);
            deferredRunner.submit(task);
         }
      }
   }
}
