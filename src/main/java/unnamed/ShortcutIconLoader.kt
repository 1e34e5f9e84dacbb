/*
 * Turns a create-shortcut result intent into a shortcut with a label and an icon, then hands it to
 * the picker on the main thread. The label comes from the name extra, from a launcher shortcut's
 * short label, or from the pending package's app label. The icon is tried from the launcher
 * shortcut, the icon extra, the icon-resource extra and the app icon, in that order, and each step
 * runs only while no icon has been found. The built shortcut, the label and the local icon are
 * then passed to AddPickedActivityLambda.
 */
package unnamed

import android.content.Intent
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Parcelable
import android.os.Process
import android.text.TextUtils
import androidx.core.content.IntentCompat
import com.obvania.buttonmaster.ui.ActivityPickerAction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShortcutIconLoader(private val intent: Intent, private val action: ActivityPickerAction) {

    suspend fun load() {
        var label: String? = intent.getStringExtra("android.intent.extra.shortcut.NAME")
        val shortcutIntent: Any? = IntentCompat.getParcelableExtra(intent, "android.intent.extra.shortcut.INTENT", Intent::class.java)
        var icon: Bitmap? = null

        // The launcher is queried only on API 26 and up and only when a shortcut ID is given; its
        // short label, when present, replaces the name extra.
        if (Build.VERSION.SDK_INT >= 26) {
            val stringExtra = intent.getStringExtra("android.intent.extra.shortcut.ID")
            if (stringExtra != null) {
                val systemService = action.getSystemService("launcherapps")
                val apps = systemService as LauncherApps
                val query = LauncherApps.ShortcutQuery()
                query.setPackage(action.pendingPackageName)
                val list = listOf(stringExtra)
                query.setShortcutIds(list)
                query.setQueryFlags(3)
                try {
                    // Any exception here is only logged; label and icon keep what they had, and
                    // the extras are tried next.
                    val shortcuts: List<ShortcutInfo>? = apps.getShortcuts(query, Process.myUserHandle())
                    if (shortcuts != null && shortcuts.isNotEmpty()) {
                        val info = shortcuts[0]
                        val shortLabel = info.shortLabel
                        if (shortLabel != null) {
                            label = shortLabel.toString()
                        }
                        val shortcutIconDrawable = apps.getShortcutIconDrawable(info, action.resources.displayMetrics.densityDpi)
                        if (shortcutIconDrawable != null) {
                            icon = ActivityPickerAction.drawableToBitmap(action, shortcutIconDrawable)
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.logError("Error parsing ShortcutInfo: ", e.message, ActivityPickerAction.TAG)
                }
            }
        }

        if (icon == null) {
            val parcelable: Any? = IntentCompat.getParcelableExtra(intent, "android.intent.extra.shortcut.ICON", Parcelable::class.java)
            // The icon extra may hold an Icon or a Bitmap; any other type leaves icon null.
            if (parcelable is Icon) {
                val loadDrawable = parcelable.loadDrawable(action)
                if (loadDrawable != null) {
                    icon = ActivityPickerAction.drawableToBitmap(action, loadDrawable)
                }
            } else if (parcelable is Bitmap) {
                var bitmap: Bitmap = parcelable
                // A recycled bitmap is not drawn from, but it is still assigned as the icon.
                if (!bitmap.isRecycled) {
                    // The minimum is 48 dp in pixels, for example 96 at density 2.0.
                    val minSize = (48.0f * action.resources.displayMetrics.density).toInt()
                    // Only square bitmaps of at least that size are redrawn 15% larger around
                    // their center, which crops the outer edges; smaller or non-square bitmaps are
                    // used as they are.
                    if (bitmap.width == bitmap.height && bitmap.width >= minSize) {
                        val width = bitmap.width
                        val height = bitmap.height
                        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(output)
                        canvas.scale(1.15f, 1.15f, width / 2.0f, height / 2.0f)
                        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null as Paint?)
                        bitmap = output
                    }
                }
                icon = bitmap
            }
        }

        var shortcutIconResource: Intent.ShortcutIconResource? = IntentCompat.getParcelableExtra(intent, "android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource::class.java)
        if (shortcutIconResource != null) {
            // The resource is resolved only if the earlier steps found nothing; an unknown name
            // gives identifier 0 and is skipped.
            if (icon == null) {
                try {
                    val resourcesForApplication = action.packageManager.getResourcesForApplication(shortcutIconResource.packageName)
                    val identifier = resourcesForApplication.getIdentifier(shortcutIconResource.resourceName, null, null)
                    if (identifier != 0) {
                        val drawable = resourcesForApplication.getDrawable(identifier, null)
                        if (drawable != null) {
                            icon = ActivityPickerAction.drawableToBitmap(action, drawable)
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.logError("Error resolving shortcut resource: ", e.message, ActivityPickerAction.TAG)
                }
            }
        } else {
            shortcutIconResource = null
        }

        // An empty or missing label falls back to the pending package's app label, or to Shortcut
        // if that lookup fails.
        if (TextUtils.isEmpty(label)) {
            try {
                val applicationInfo = action.packageManager.getApplicationInfo(action.pendingPackageName, 0)
                label = action.packageManager.getApplicationLabel(applicationInfo).toString()
            } catch (e: Exception) {
                label = "Shortcut"
            }
        }

        val shortcut = AppShortcutInfo.create()
        shortcut.setLabel(label)
        shortcut.setIcon(icon)

        // When a resource icon is given and no icon was found yet, its rendering is set on shortcut.
        // The local icon passed to addPickedActivity is left unchanged.
        if (shortcutIconResource != null && icon == null) {
            // This is reached only when the lookup above produced no icon; it repeats that lookup
            // through the application context and draws the drawable at its own size.
            val packageManager = ButtonMasterUtils.appContext.packageManager
            val packageName = shortcutIconResource.packageName
            try {
                val resourcesForApplication = packageManager.getResourcesForApplication(packageName)
                val identifier = resourcesForApplication.getIdentifier(shortcutIconResource.resourceName, null, null)
                if (identifier > 0) {
                    val drawable = resourcesForApplication.getDrawable(identifier, null)
                    if (drawable != null) {
                        // Intrinsic sizes are -1 for drawables with no size, so each side is kept
                        // to at least 1 pixel.
                        val bitmap = Bitmap.createBitmap(
                            Math.max(1, drawable.intrinsicWidth),
                            Math.max(1, drawable.intrinsicHeight),
                            Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(bitmap)
                        drawable.setBounds(0, 0, canvas.width, canvas.height)
                        drawable.draw(canvas)
                        shortcut.setIcon(bitmap)
                    }
                }
            } catch (e: Exception) {
            }
        }

        shortcut.setIntent(shortcutIntent as Intent?)
        // The app icon is the last fallback and, like the resource rendering, it goes only to
        // shortcut and not to the local icon.
        if (shortcut.getIcon() == null && icon == null) {
            try {
                val applicationInfo = action.packageManager.getApplicationInfo(action.pendingPackageName, 0)
                val applicationIcon = action.packageManager.getApplicationIcon(applicationInfo)
                shortcut.setIcon(ActivityPickerAction.drawableToBitmap(action, applicationIcon))
            } catch (e: Exception) {
            }
        }

        shortcut.build()
        // Label and icon are boxed in Ref holders for the lambda that runs on the main dispatcher.
        val labelRef = Ref.ObjectRef<Any?>().apply { element = label }
        val iconRef = Ref.ObjectRef<Any?>().apply { element = icon }
        // The picked activity is added on the main thread, and this call suspends until that
        // lambda finishes.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, AddPickedActivityLambda(action, shortcut, labelRef, iconRef, null) as suspend CoroutineScope.() -> Any?)
    }
}
