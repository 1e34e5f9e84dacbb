/*
 * Handles one action on a captured image or video per launch: it views, edits, shares or deletes
 * the media named by the "path" extra, then usually finishes at once. onCreate does all the work.
 * It reads the path, the "video" flag and the intent action, compares the action without case
 * against four actions, and keeps a success flag that decides whether the activity finishes. The
 * share path may hand off to launchAppPicker, whose result comes back through appPickerLauncher.
 * The delete path may raise a system confirmation through deleteRequestLauncher. startRedirect is
 * a helper that opens this activity for the edit action.
 */
package com.obvania.buttonmaster.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.IntentSenderRequest;
import androidx.core.content.FileProvider;

import com.obvania.buttonmasterpaid.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ButtonMasterUtils;
import unnamed.Errors;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.LicensedBaseActivity;
import unnamed.ListConstants;
import unnamed.Logger2;
import androidx.documentfile.provider.DocumentFile;
import unnamed.MultiTaskHandler;
import unnamed.ResultContract;
import unnamed.MediaResultCallback;
import unnamed.ScreenStateHolder;
import unnamed.AppEnvironment;
import unnamed.DisplayUtils;
import unnamed.IntentFactory;
import unnamed.ShareTarget;
import unnamed.StringChecks;
import unnamed.StringPrefixChecks;

public final class ActivityMediaAction extends LicensedBaseActivity {
    public static final int NONE = 0;
    /**
     * Intent action read in onCreate. It starts as an empty string, but getAction may replace it
     * with null, which onCreate treats like a blank action and finishes.
     */
    public String action = "";
    public String mediaPath;
    /**
     * From the "video" extra, false when absent. It selects the MIME types, the MediaStore table,
     * the picker type and the preference store used for the remembered share target.
     */
    public boolean isVideo;
    /**
     * Launches the system delete-confirmation request built in the delete branch. Its result is
     * handed to MultiTaskHandler(0).
     */
    public final ActivityResultLauncher deleteRequestLauncher;
    /**
     * Starts ActivityAppPicker. Its result is delivered to a MediaResultCallback that holds this
     * activity.
     */
    public final ActivityResultLauncher appPickerLauncher;

    /**
     * Opens this activity for the edit action with the given media path and video flag, limited to
     * this app's package. When the caller is an Activity on an SDK below 34, a zero enter and exit
     * transition is requested right after starting it.
     */
    public static final void startRedirect(Context context, String media, boolean isVideo) {
        Intent intent = new Intent(context, ActivityMediaAction.class);
        intent.setPackage(context.getPackageName());
        intent.setAction("com.obvania.buttonmasterpaid.action.SCREEN_CAPTURE_EDIT_REDIRECT");
        intent.putExtra("path", media);
        intent.putExtra("video", isVideo);
        // NEW_TASK is needed when context
        // is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        if (context instanceof Activity && Build.VERSION.SDK_INT < 34) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * Both launchers are registered while the activity is being constructed, because AndroidX
     * requires registerForActivityResult before the activity reaches STARTED; registering later
     * throws.
     */
    public ActivityMediaAction() {
        ActivityResultLauncher r0 = registerForActivityResult(new ResultContract(3), new MultiTaskHandler(0));
        this.deleteRequestLauncher = r0;
        ActivityResultLauncher r2 = registerForActivityResult(new ResultContract(2), new MediaResultCallback(this));
        this.appPickerLauncher = r2;
    }

    @Override
    public final String getScreenTag() {
        return "";
    }

    /**
     * Starts the app picker for the current media and reports whether the caller should finish. It
     * returns false only when the picker intent was launched, so the activity stays to receive the
     * result. It returns true when the path is null or blank or the launch throws. A video sends
     * picker type 4 and an image type 5, each with the path as "filePath".
     */
    public final boolean launchAppPicker() {
        if (this.mediaPath != null) {
            String str = this.mediaPath;
            if (!StringChecks.isBlank(str)) {
                try {
                    int type = this.isVideo ? 4 : 5;
                    String mediaPath = this.mediaPath;
                    Intent intent = new Intent(this, ActivityAppPicker.class);
                    intent.putExtra("type", type);
                    intent.putExtra("filePath", mediaPath);
                    this.appPickerLauncher.launch(intent);
                } catch (Exception ex) {
                    // A failed launch is logged and reported as done, so the caller finishes
                    // instead of waiting for a result that will not arrive.
                    IntentFactory.logError("createDeleteRequest ", ex.getMessage(), "ActivityMediaAction");
                    return true;
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Runs the whole job during creation: read the extras, cancel the capture notifications,
     * perform the requested action, then finish unless a branch left success false. A null or
     * blank path, or a null or blank action, skips straight to the finish at the end.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        RelativeLayout relativeLayout;
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent. A null result skips all handling and falls through to
        // Errors.throwUninitialized at the bottom.
        View inflate = inflater.inflate(R.layout.act_transparent, null, false);
        if (inflate != null) {
            relativeLayout = (RelativeLayout) inflate;
            setContentView(relativeLayout);
            Intent intent = getIntent();
            // If getIntent returns null, the fields keep their defaults; mediaPath then stays null
            // and the method finishes without acting.
            if (intent != null) {
                this.action = intent.getAction();
                this.mediaPath = intent.getStringExtra("path");
                this.isVideo = intent.getBooleanExtra("video", false);
            }
            if (this.mediaPath != null) {
                String str = this.mediaPath;
                if (!StringChecks.isBlank(str)) {
                    if (this.action != null) {
                        String str2 = this.action;
                        if (!StringChecks.isBlank(str2)) {
                            // cancel(int) removes only notifications posted under these exact ids
                            // with no tag; here the ids are the two string resource ids. The
                            // instanceof check means a missing service only skips the cancel.
                            Object systemService = getSystemService("notification");
                            NotificationManager notificationManager = null;
                            if (systemService instanceof NotificationManager) {
                                notificationManager = (NotificationManager) systemService;
                            }
                            if (notificationManager != null) {
                                notificationManager.cancel(R.string.lec_screen_capture_click_to_view);
                                notificationManager.cancel(R.string.lec_click_to_see_recorded_screen);
                            }
                            // Used when querying the package manager fails
                            List resolveInfoList = ListConstants.EMPTY;
                            // Decides whether the activity finishes at the end. A branch sets it
                            // false when it calls showInstallPhotoPickerDialog or when
                            // launchAppPicker reports a launched picker, and the activity then
                            // stays open.
                            boolean success = true;
                            // View action: builds an ACTION_VIEW intent for the media and opens it
                            // directly or through a chooser.
                            if ("com.obvania.buttonmasterpaid.action.SCREEN_CAPTURE_VIEW_REDIRECT".equalsIgnoreCase(this.action)) {
                                if (this.mediaPath != null) {
                                    String str3 = this.mediaPath;
                                    if (!StringChecks.isBlank(str3)) {
                                        Intent intent3 = null;
                                        if (this.isVideo) {
                                            // A content URI is passed unchanged with a wildcard
                                            // video type and a read grant. No resolvability check
                                            // is made on this path, so a missing viewer only shows
                                            // up when startActivity throws below.
                                            if (StringPrefixChecks.startsWith(this.mediaPath, "content://", false)) {
                                                intent3 = new Intent(Intent.ACTION_VIEW);
                                                intent3.setDataAndType(Uri.parse(this.mediaPath), "video/*");
                                                // The receiving app can then open a URI it has no
                                                // permission for.
                                                intent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            } else {
                                                try {
                                                    File file = new File(String.valueOf(this.mediaPath));
                                                    Intent action = new Intent();
                                                    Intent intent2 = action.setAction(Intent.ACTION_VIEW);
                                                    if (Build.VERSION.SDK_INT >= 24) {
                                                        Uri p = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
                                                        intent2.setDataAndType(p, "video/mp4");
                                                        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                    } else {
                                                        intent2.setDataAndType(Uri.fromFile(file), "video/mp4");
                                                    }
                                                    // The intent is kept only when some app can handle
                                                    // it; otherwise intent3 stays null and the install
                                                    // dialog is shown below.
                                                    if (DisplayUtils.isIntentResolvable(this, intent2)) {
                                                        intent3 = intent2;
                                                    }
                                                } catch (Exception ex) {
                                                    IntentFactory.logError("getUriForFile ", ex.getMessage(), "ActivityMediaAction");
                                                }
                                            }
                                        } else {
                                            intent3 = new Intent();
                                            intent3.setAction(Intent.ACTION_VIEW);
                                            String str4 = this.mediaPath;
                                            if (StringPrefixChecks.startsWith(str4, "content://", false)) {
                                                Uri p = Uri.parse(this.mediaPath);
                                                intent3.setDataAndType(p, "image/*");
                                                intent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            } else if (Build.VERSION.SDK_INT >= 24) {
                                                File file2 = new File(String.valueOf(this.mediaPath));
                                                Uri p2 = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file2);
                                                intent3.setDataAndType(p2, "image/*");
                                                intent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            } else {
                                                File file3 = new File(String.valueOf(this.mediaPath));
                                                Uri p3 = Uri.fromFile(file3);
                                                intent3.setDataAndType(p3, "image/*");
                                                intent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            }
                                        }
                                        // Null here means no usable video viewer was found or the
                                        // video URI could not be built.
                                        if (intent3 == null) {
                                            ButtonMasterUtils.showInstallPhotoPickerDialog(this);
                                            success = false;
                                        } else {
                                            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            try {
                                                // If this query throws, resolveInfoList stays the
                                                // empty list, so the size test below falls through
                                                // to starting intent3 directly.
                                                resolveInfoList = getPackageManager().queryIntentActivities(intent3, 131072);
                                            } catch (Exception ex) {
                                                IntentFactory.logError("queryIntentActivities ", ex.getMessage(), "ActivityMediaAction");
                                            }
                                            // With more than one handler, a chooser with the
                                            // standard title lets the user pick. With one or none,
                                            // intent3 is started directly, and a missing handler
                                            // lands in the catch, which shows the install dialog.
                                            if (resolveInfoList.size() > 1) {
                                                String str7 = getResources().getString(R.string.abc_activitychooserview_choose_application);
                                                Intent chooser = Intent.createChooser(intent3, str7);
                                                try {
                                                    success = true;
                                                    startActivity(chooser);
                                                } catch (Exception ex) {
                                                    success = false;
                                                    ButtonMasterUtils.showInstallPhotoPickerDialog(this);
                                                }
                                            } else {
                                                try {
                                                    success = true;
                                                    startActivity(intent3);
                                                } catch (Exception ex) {
                                                    success = false;
                                                    ButtonMasterUtils.showInstallPhotoPickerDialog(this);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                Intent share;
                                String str4;
                                // Edit action: the edit intent comes from ButtonMasterUtils
                                // according to the media type. A null intent launches nothing and
                                // the activity still finishes.
                                if ("com.obvania.buttonmasterpaid.action.SCREEN_CAPTURE_EDIT_REDIRECT".equalsIgnoreCase(this.action)) {
                                    str4 = this.mediaPath;
                                    if (str4 != null && !StringChecks.isBlank(str4)) {
                                        if (this.isVideo) {
                                            share = ButtonMasterUtils.getVideoEditIntent(this.mediaPath);
                                        } else {
                                            share = ButtonMasterUtils.createEditImageIntent(this.mediaPath);
                                        }
                                        if (share != null) {
                                            try {
                                                share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                List<ResolveInfo> resolveInfoList2 = getPackageManager().queryIntentActivities(share, 131072);
                                                // Zero or one handler starts the intent directly;
                                                // two or more go through a chooser. Any exception in
                                                // this block, including one from the query, is
                                                // logged and the install dialog is shown.
                                                if (resolveInfoList2.size() <= 1) {
                                                    startActivity(share);
                                                } else {
                                                    String title = getResources().getString(R.string.abc_activitychooserview_choose_application);
                                                    Intent chooser = Intent.createChooser(share, title);
                                                    startActivity(chooser);
                                                }
                                            } catch (Exception ex) {
                                                Logger2.c("ActivityMediaAction", "queryIntentActivities " + ex.getMessage());
                                                ButtonMasterUtils.showInstallPhotoPickerDialog(this);
                                            }
                                        }
                                    }
                                } else if ("com.obvania.buttonmasterpaid.action.SCREEN_CAPTURE_SHARE_REDIRECT".equalsIgnoreCase(this.action)) {
                                    // Share action: with several handlers, a remembered target app
                                    // is tried first and the app picker is the fallback. With one
                                    // handler or none, the share intent is started directly.
                                    if (this.mediaPath != null) {
                                        String str5 = this.mediaPath;
                                        if (!StringChecks.isBlank(str5)) {
                                            share = ButtonMasterUtils.createShareIntent(this, this.mediaPath, this.isVideo);
                                            if (share != null) {
                                                share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                try {
                                                    resolveInfoList = getPackageManager().queryIntentActivities(share, 131072);
                                                } catch (Exception ex) {
                                                    IntentFactory.logError("queryIntentActivities ", ex.getMessage(), "ActivityMediaAction");
                                                }
                                                if (resolveInfoList.size() > 1) {
                                                    ShareTarget appPref = null;
                                                    if (this.isVideo) {
                                                        // The remembered target is read under the same
                                                        // "ShareApp" key, from one preference store for
                                                        // videos and another for images. A missing key
                                                        // yields null.
                                                        str4 = ScreenStateHolder.getInstance().store.preferences.getString("ShareApp", null);
                                                    } else {
                                                        str4 = AppEnvironment.getInstance().store.preferences.getString("ShareApp", null);
                                                    }
                                                    try {
                                                        // Stored as "package,class"
                                                        ShareTarget parsed = new ShareTarget();
                                                        // A null preference makes split throw, and a value
                                                        // without a comma makes split[1] throw. Both leave
                                                        // appPref null and lead to the picker. For example,
                                                        // "pkg.a,pkg.a.Send" gives package "pkg.a" and class
                                                        // "pkg.a.Send"; any fields after a second comma are
                                                        // ignored.
                                                        String[] split = str4.split(",");
                                                        parsed.packageName = split[0];
                                                        parsed.className = split[1];
                                                        appPref = parsed;
                                                    } catch (Exception ex) {
                                                    }
                                                    if (appPref != null) {
                                                        // A fresh share intent is built and pinned to the
                                                        // stored component. If it cannot be built, or
                                                        // starting it throws (as when that component no
                                                        // longer exists), the picker is launched and success
                                                        // takes its return value, so the activity stays open
                                                        // only while the picker is running.
                                                        Intent shareIntent2 = ButtonMasterUtils.createShareIntent(this, this.mediaPath, this.isVideo);
                                                        if (shareIntent2 != null) {
                                                            String str6 = appPref.className;
                                                            // A null class name becomes an empty string before
                                                            // it is passed to setClassName.
                                                            if (str6 == null) str6 = "";
                                                            shareIntent2.setClassName(appPref.packageName, str6);
                                                            shareIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                            try {
                                                                startActivity(shareIntent2);
                                                            } catch (Exception ex) {
                                                                success = launchAppPicker();
                                                            }
                                                        } else {
                                                            success = launchAppPicker();
                                                        }
                                                    } else {
                                                        success = launchAppPicker();
                                                    }
                                                } else {
                                                    try {
                                                        startActivity(share);
                                                    } catch (Exception ex) {
                                                        success = false;
                                                        ButtonMasterUtils.showInstallPhotoPickerDialog(this);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else if ("com.obvania.buttonmasterpaid.action.SCREEN_CAPTURE_DELETE_REDIRECT".equalsIgnoreCase(this.action)) {
                                    // Delete action: a URI that isTreeUriSupported accepts is
                                    // removed through DocumentsContract. Anything else is removed
                                    // through MediaStore on SDK 29 and later, or by deleting the
                                    // file directly below 29.
                                    str4 = this.mediaPath;
                                    if (str4 != null && !StringChecks.isBlank(str4)) {
                                        // The whole delete sits in one try, so any exception from
                                        // parsing, querying or deleting is only logged and the
                                        // activity still finishes.
                                        try {
                                            Uri treeUri = Uri.parse(this.mediaPath);
                                            boolean pathTree = ButtonMasterUtils.isTreeUriSupported(this, treeUri);
                                            String path = this.mediaPath;
                                            // For a plain path, the text after the index returned
                                            // by StringChecks.lastIndexOf becomes the name matched in
                                            // MediaStore; with an index of 0 or below, the whole
                                            // path is used.
                                            if (!pathTree) {
                                                String fileName = path;
                                                int sep = StringChecks.lastIndexOf(fileName, "/", 6);
                                                if (sep > 0) {
                                                    String substring = fileName.substring(sep + 1);
                                                    fileName = substring;
                                                }
                                                // A media-store address (a gallery entry, a capture
                                                // saved on Android 10+) is matched by its own name.
                                                if (path.startsWith("content://")) fileName = ButtonMasterUtils.queryDisplayName(this, treeUri);
                                                // On SDK 29 and later, the media row is looked up by
                                                // display name in the video or image table. Only the
                                                // first row's _ID is used, and no matching row
                                                // leaves itemUri null, so nothing is deleted.
                                                if (Build.VERSION.SDK_INT >= 29) {
                                                    int id;
                                                    Uri itemUri = null;
                                                    if (this.isVideo) {
                                                        String[] projection = {MediaStore.Video.VideoColumns._ID};
                                                        String selection = "_display_name = ?";
                                                        // An exact match on the display name; with
                                                        // newest-first order, the first row is the most
                                                        // recently added match.
                                                        String[] selectionArgs = {fileName};
                                                        String sortOrder = "date_added DESC";
                                                        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                                                        ContentResolver contentResolver = getContentResolver();
                                                        Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
                                                        if (cursor != null && !cursor.isClosed()) {
                                                            int idColumnIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns._ID);
                                                            if (cursor.moveToNext()) {
                                                                id = cursor.getInt(idColumnIndex);
                                                                itemUri = Uri.withAppendedPath(uri, String.valueOf(id));
                                                            }
                                                            cursor.close();
                                                        }
                                                    } else {
                                                        String[] projection = {MediaStore.Images.ImageColumns._ID};
                                                        String selection = "_display_name = ?";
                                                        String[] selectionArgs = {fileName};
                                                        String sortOrder = "date_added DESC";
                                                        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                                                        ContentResolver contentResolver = getContentResolver();
                                                        Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
                                                        if (cursor != null && !cursor.isClosed()) {
                                                            int idColumnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                                                            if (cursor.moveToNext()) {
                                                                id = cursor.getInt(idColumnIndex);
                                                                itemUri = Uri.withAppendedPath(uri, String.valueOf(id));
                                                            }
                                                            cursor.close();
                                                        }
                                                    }
                                                    if (itemUri != null) {
                                                        // On SDK 30 and later, the resolver delete is used
                                                        // only when the path is writable as a plain File.
                                                        // Otherwise the user is asked to confirm through
                                                        // MediaStore.createDeleteRequest, which exists from
                                                        // SDK 30. After a resolver delete, the file itself
                                                        // is also removed if it is still there; a failed
                                                        // file delete is only logged.
                                                        if (Build.VERSION.SDK_INT >= 30) {
                                                            File file4 = new File(String.valueOf(this.mediaPath));
                                                            if (file4.canWrite()) {
                                                                ContentResolver contentResolver = getContentResolver();
                                                                contentResolver.delete(itemUri, null, null);
                                                                File file5 = new File(String.valueOf(this.mediaPath));
                                                                if (file5.exists() && !file5.delete()) {
                                                                    Logger2.c("ActivityMediaAction", "fail to delete file");
                                                                }
                                                            } else {
                                                                // Without write access the user has to confirm the deletion
                                                                ArrayList<Uri> list = new ArrayList<>();
                                                                list.add(itemUri);
                                                                try {
                                                                    PendingIntent pendingIntent = MediaStore.createDeleteRequest(getContentResolver(), list);
                                                                    ActivityResultLauncher launcher = this.deleteRequestLauncher;
                                                                    IntentSender intentSender = pendingIntent.getIntentSender();
                                                                    // The IntentSender is wrapped with no fill-in intent
                                                                    // and zero flag mask and values, so the AndroidX
                                                                    // launcher can start it and route its result.
                                                                    IntentSenderRequest request = new IntentSenderRequest(intentSender, null, 0, 0);
                                                                    launcher.launch(request);
                                                                } catch (Exception ex) {
                                                                    Logger2.c("ActivityMediaAction", "createDeleteRequest " + ex.getMessage());
                                                                }
                                                            }
                                                        } else {
                                                            // SDK 29 deletes the row through the resolver and
                                                            // then the file, without asking the user.
                                                            ContentResolver contentResolver = getContentResolver();
                                                            contentResolver.delete(itemUri, null, null);
                                                            File file6 = new File(String.valueOf(this.mediaPath));
                                                            if (file6.exists() && !file6.delete()) {
                                                                Logger2.c("ActivityMediaAction", "fail to delete file");
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    File file7 = new File(String.valueOf(this.mediaPath));
                                                    if (file7.exists() && !file7.delete()) {
                                                        Logger2.c("ActivityMediaAction", "fail to delete file");
                                                    }
                                                    Intent mediaIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                                    mediaIntent.setData(Uri.fromFile(file7));
                                                    sendBroadcast(mediaIntent);
                                                }
                                            } else {
                                                // Document branch: directories and documents with a
                                                // null or empty MIME type are skipped. Deletion is
                                                // tried only when DocumentFile reports the document
                                                // writable, and a false result or an exception is
                                                // logged.
                                                Uri treeUri2 = Uri.parse(path);
                                                DocumentFile docFile = DocumentFile.fromSingleUri(this, treeUri2);
                                                Context context = this;
                                                final Uri uri2 = docFile.getUri();
                                                String column = docFile.getType();
                                                if (!"vnd.android.document/directory".equals(column) && !TextUtils.isEmpty(column)) {
                                                    boolean canWrite = docFile.canWrite();
                                                    if (canWrite) {
                                                        try {
                                                            if (!DocumentsContract.deleteDocument(context.getContentResolver(), uri2)) {
                                                                Logger2.c("ActivityMediaAction", "fail to delete file");
                                                            }
                                                        } catch (Exception e) {
                                                            Logger2.c("ActivityMediaAction", "deleteDocument " + e.getMessage());
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            Logger2.c("ActivityMediaAction", e.getMessage());
                                        }
                                    }
                                }
                            }
                            // Finishing happens only on the success path. Otherwise the method
                            // returns and leaves the activity alive for the dialog or picker that
                            // a branch opened.
                            if (success) {
                                finish();
                                return;
                            }
                            return;
                        }
                    }
                }
            }
            // Reached when the path or the action is null or blank: there is nothing to do, so the
            // activity closes at once.
            finish();
            return;
        }
        Errors.throwUninitialized("rootView");
    }
}
