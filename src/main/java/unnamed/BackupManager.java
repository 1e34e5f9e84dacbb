/*
 * Serves two roles through one set of untyped fields. Built by inflateBinding, it is a view
 * binding for the checkbox dialog layout; for backup and restore, rootView must hold a Context and
 * container a Handler. The static helpers return app folder paths, creating missing folders and
 * only logging failures. Backup collects timestamped preference and image files; restore unpacks a
 * chosen zip into a staging folder and checks it. Progress and results are posted to the handler
 * as BackupRestoreResultRunnable tasks.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class BackupManager {
  public Object rootView;
  public Object actionButton;
  public Object checkBox;
  public Object imageView;
  public Object container;
  public Object messageText;
  public Object optionText;
  // The backup worker's thread and handler.
  public Object workerThread;
  public Object workerHandler;

  public BackupManager(ViewGroup viewGroup, Button button, Object obj, View view, RelativeLayout relativeLayout, Object obj2, Object obj3) {
    this.rootView = viewGroup;
    this.actionButton = button;
    this.checkBox = obj;
    this.imageView = view;
    this.container = relativeLayout;
    this.messageText = obj2;
    this.optionText = obj3;
  }

  /**
   * Returns the shared_prefs path under the app data folder, or an empty string when there is no
   * ApplicationInfo. A failed mkdir is logged and the path is still returned.
   */
  public static String getSharedPrefsPath(Context context) {
    ApplicationInfo applicationInfo = context.getApplicationInfo();
    if (applicationInfo == null) {
      return "";
    }
    File file = new File(applicationInfo.dataDir, "shared_prefs");
    if (!file.exists() && !file.mkdir()) {
      Logger2.log("hc0", "fail to create folder " + file.getPath());
    }
    return file.getPath();
  }

  /**
   * Creates both folder levels if missing, but failures are only logged, so the returned path may
   * not exist.
   */
  public static String getBackupDirectory(Context context) {
    File file = new File(context.getFilesDir().getPath());
    try {
      if (!file.exists()) {
        file.mkdir();
      }
    } catch (Exception e) {
      Logger2.log("hc0", e.getMessage());
    }
    File file2 = new File(file, "buttonmaster");
    if (!file2.exists() && !file2.mkdir()) {
      Logger2.log("hc0", "fail to create folder " + file2.getPath());
    }
    return file2.getPath();
  }

  public static BackupManager inflateBinding(LayoutInflater inflater) {
    View inflate = inflater.inflate(R.layout.dlg_main_content_checkbox, (ViewGroup) null, false);
    // i tracks the id being looked up, so the failure message names the first view missing from
    // the layout.
    int i = R.id.checkbox;
    MySwitchButton mySwitchButton = (MySwitchButton) ViewFinder.find(inflate, R.id.checkbox);
    if (mySwitchButton != null) {
      i = R.id.checkbox_group;
      RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.find(inflate, R.id.checkbox_group);
      if (relativeLayout != null) {
        i = R.id.image;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.find(inflate, R.id.image);
        if (appCompatImageView != null) {
          i = R.id.image_group;
          RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.find(inflate, R.id.image_group);
          if (relativeLayout2 != null) {
            i = R.id.message;
            TextView textView = (TextView) ViewFinder.find(inflate, R.id.message);
            if (textView != null) {
              i = R.id.message2;
              TextView textView2 = (TextView) ViewFinder.find(inflate, R.id.message2);
              if (textView2 != null) {
                i = R.id.option_text;
                TextView textView3 = (TextView) ViewFinder.find(inflate, R.id.option_text);
                if (textView3 != null) {
                  // message2 is checked for presence but not stored. The switch becomes
                  // actionButton, the checkbox row checkBox, the image group container, and the
                  // root ScrollView rootView.
                  return new BackupManager((ScrollView) inflate, mySwitchButton, relativeLayout, appCompatImageView, relativeLayout2, textView, textView3);
                }
              }
            }
          }
        }
      }
    }
    // Reached when any lookup failed; null is returned only if Errors.fail returns.
    Errors.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    return null;
  }

  /**
   * Adds only the timestamped files that exist. For timestamp 42 it checks
   * shared_prefs/MenuSettings42.xml, shared_prefs/Theme42.xml and buttonmaster/42_menu_bk.jpg.
   */
  public final void collectMenuBackupFiles(ArrayList<String> files, long timestamp) {
    addPrefsFile(files, "MenuSettings" + timestamp);
    addPrefsFile(files, "Theme" + timestamp);
    File imageFile = new File(((Context) this.rootView).getFilesDir() + "/buttonmaster/" + timestamp + "_menu_bk.jpg");
    if (imageFile.exists()) {
      files.add(imageFile.getPath());
    }
  }

  public final void addPrefsFile(ArrayList<String> files, String name) {
    ApplicationInfo appInfo = ((Context) this.rootView).getApplicationInfo();
    if (appInfo != null) {
      File prefsFile = new File(appInfo.dataDir, StringUtils.join("shared_prefs/", name, ".xml"));
      if (prefsFile.exists()) {
        files.add(prefsFile.getPath());
      }
    }
  }

  /**
   * Does nothing unless container holds a Handler. The runnable's last argument is 1 here and 0 in
   * postResult.
   */
  public final void postProgress(int progress) {
    Handler handler = (Handler) this.container;
    if (handler != null) {
      handler.post(new BackupRestoreResultRunnable(this, progress, 1));
    }
  }

  public final void postResult(int isSuccess) {
    Handler handler = (Handler) this.container;
    if (handler != null) {
      handler.post(new BackupRestoreResultRunnable(this, isSuccess, 0));
    }
  }

  /**
   * Returns true only when every step succeeds and AppSettings.xml ends up present and non-empty.
   * The extracted files stay in the staging folder for the caller.
   */
  public final boolean restoreFromUri(Uri uri) {
    File stagingDir = new File(((Context) this.rootView).getFilesDir(), "restore_staging_candidate");
    ParcelFileDescriptor pdf2 = null;
    ParcelFileDescriptor descriptor = pdf2;
    try {
      // The folder must be emptied, then exist or be created, and be a directory before anything
      // is written.
      if (!FileOps.resetDirectory(stagingDir) || (!stagingDir.exists() && !stagingDir.mkdirs()) || !stagingDir.isDirectory()) {
        Logger2.log("hc0", "Failed to prepare restore candidate directory.");
        return false;
      }
      ParcelFileDescriptor descriptor2 = ((Context) this.rootView).getContentResolver().openFileDescriptor(uri, "r");
      descriptor = descriptor2;
      pdf2 = descriptor2;
      if (descriptor2 == null) {
        FileOps.resetDirectory(stagingDir);
        return false;
      }
      ParcelFileDescriptor descriptor3 = descriptor2;
      FileInputStream inputStream = new FileInputStream(descriptor3.getFileDescriptor());
      ZipInputStream zis = new ZipInputStream(inputStream);
      String targetCanonicalPath = stagingDir.getCanonicalPath();
      while (true) {
        ZipEntry entry = zis.getNextEntry();
        if (entry != null) {
          File entryFile = new File(stagingDir, entry.getName());
          String entryCanonicalPath = entryFile.getCanonicalPath();
          // Only extract entries that stay inside the staging directory.
          if (!TextUtils.isEmpty(entryCanonicalPath) && (entryCanonicalPath.equals(targetCanonicalPath) || entryCanonicalPath.startsWith(targetCanonicalPath + File.separator))) {
            FileOps.extractEntry(zis, entryFile.getAbsolutePath());
          }
          zis.closeEntry();
        } else {
          zis.close();
          inputStream.close();
          descriptor3.close();
          // Clearing the reference after closing keeps the finally block from closing the
          // descriptor a second time.
          descriptor = null;
          pdf2 = descriptor;
          File criticalFile = new File(stagingDir, "AppSettings.xml");
          if (!criticalFile.exists() || criticalFile.length() == 0) {
            Logger2.log("hc0", "Backup validation failed: Missing critical file.");
            FileOps.resetDirectory(stagingDir);
            return false;
          }
          return true;
        }
      }
    } catch (Exception e) {
      // Any error wipes the staging folder so no partial restore is left. The finally block then
      // closes the descriptor if it is still open.
      pdf2 = descriptor;
      Logger2.log("hc0", e.getMessage());
      FileOps.resetDirectory(stagingDir);
      return false;
    } finally {
      if (pdf2 != null) {
        try {
          pdf2.close();
        } catch (Exception e2) {
        }
      }
    }
  }

  /**
   * Leaves every field null, so the post methods do nothing and the Context-based methods would
   * fail on the null Context.
   */
  public BackupManager() {
  }

}
