/*
 * Copies a picked image from a content Uri into a new custom icon file and registers its id. Any
 * failed check reports to the activity on the main thread and stops. The steps run in order: a
 * byte-size limit, a bounds-only decode for the dimension limit, allocation of a fresh id from a
 * stored counter, the stream copy, and adding the id to the user icon set. Invoking the object
 * runs the copy directly when kind is 0, or on the IO dispatcher otherwise.
 */
package unnamed

import android.graphics.BitmapFactory
import android.net.Uri
import com.obvania.buttonmaster.ui.ActivityIconPicker
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IconPickerLoader(private val picker: ActivityIconPicker, private val uri: Uri, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Any? {

    // Kind 0 is the copy itself; any other kind runs it on the IO dispatcher.
    override suspend fun invoke(scope: CoroutineScope) = if (kind == 0) copyPickedIcon(picker, uri) else copyPickedIconOnDispatcher(picker, uri)

    /**
     * Copies a picked GIF into a new custom icon file after checking its file size
     * and image dimensions, and reports the outcome on the main thread.
     */
    suspend fun copyPickedIcon(activity: ActivityIconPicker, iconUri: Uri) {
        // An unknown or unreadable length becomes -1, which passes the size check below.
        val pickedSize = try {
            activity.contentResolver.openAssetFileDescriptor(iconUri, "r")?.use { parcelFileDescriptor ->
                parcelFileDescriptor.length
            } ?: -1L
        } catch (e: Exception) {
            -1L
        }

        // The limit is 5 * 1024 * 1024 = 5,242,880 bytes; a file of exactly that size passes.
        if (pickedSize > 5 * 1024 * 1024) {
            withContext(Dispatchers.Main) { activity.showIconFileTooLarge() }
            return
        }

        // inJustDecodeBounds fills outWidth and outHeight without allocating pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        try {
            activity.contentResolver.openInputStream(iconUri)?.use { pickedIconInputStream ->
                BitmapFactory.decodeStream(pickedIconInputStream, null, bounds)
            }
        } catch (e: Exception) {
            // An unreadable input leaves the bounds unset.
        }

        // Exactly 1024 by 1024 passes; a failed decode leaves the dimensions at or below zero,
        // which also pass.
        val isValidIcon = bounds.outWidth <= 1024 && bounds.outHeight <= 1024
        if (!isValidIcon) {
            withContext(Dispatchers.Main) { activity.showIconDimensionsTooLarge() }
            return
        }

        val appSettings = AppSettings.instance().settings
        // Ids count down from -40000: the first icon gets -40001, the next -40002. The counter is
        // saved before the copy, so a failed copy still uses up its id.
        val newRes = appSettings.prefs.getInt("CustomGifIconIncrementKey", -40000) + -1

        appSettings.setInt(newRes, "CustomGifIconIncrementKey")
        val customPath = ButtonMasterUtils.getCustomGifIconPath(activity, newRes)

        // A null stream is turned into an IOException so that it takes the same cleanup path: the
        // partial file is deleted and the failure is reported.
        try {
            val customGifStream = activity.contentResolver.openInputStream(iconUri)
                ?: throw IOException("Unable to open GIF input stream")
            customGifStream.use { input ->
                FileOutputStream(customPath).use { output ->
                    input.copyTo(output)
                }
            }
        } catch (e: IOException) {
            Logger2.warn("ActivityIconPicker", "Failed to copy GIF icon file $e")
            File(customPath).delete()
            withContext(Dispatchers.Main) { activity.showIconCopyFailed() }
            return
        }

        // The id is added only after the file was written, so this path never registers an id
        // without its file.
        val usetSetGif = ButtonMasterUtils.getUserIconSet()
        usetSetGif.add(newRes)
        ButtonMasterUtils.saveUserIconSet(usetSetGif)

        withContext(Dispatchers.Main) { activity.onCustomIconAdded() }
    }

    /**
     * The whole copy runs on IO, and each report inside it switches back to Main.
     */
    suspend fun copyPickedIconOnDispatcher(activity: ActivityIconPicker, uri: Uri) {
        return withContext(Dispatchers.IO) {
            copyPickedIcon(activity, uri)
        }
    }
}
