/*
 * Follows the menu editor's image background path from end to end. The editor is opened through
 * startFromService and starts WallpaperPickerActivity for a result. The picker searches the photos
 * that UnsplashStandIn serves from stubs/unsplash, and the chosen photo's Uri goes back to the
 * editor, which hands it to UCropActivity. The Compose picker is driven through semantics: root
 * finds the Compose view under the decor view, nodes idles the looper and lists every node, and
 * text joins a node's Text entries. AppSettings points the picker at the service before the editor
 * opens.
 */
package com.obvania.buttonmaster.newversion.wallpaper

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.obvania.buttonmaster.ui.ActivityMenuEditor
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AppSettings
import unsplash.UnsplashStandIn
import java.io.File

/** The menu editor's picture background: a photo searched through UnsplashApi (its stand-in here) goes back to the editor. */
@RunWith(RobolectricTestRunner::class)
class WallpaperPickerJobTest {
    /**
     * A depth-first search that returns the first ViewRootForTest found, or null when the tree has
     * none.
     */
    private fun root(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        ShadowLooper.idleMainLooper()
        // The !! fails the test if the activity shows no Compose content.
        return root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
    }

    /**
     * Gives an empty string for nodes without Text, so later comparisons never see null.
     */
    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString() ?: ""

    @Test
    fun photosFoundThroughUnsplashApiGoBackToTheMenuEditor() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val service = UnsplashStandIn(File("stubs/unsplash"))
        try {
            // The picker reads its base URL and access key from AppSettings, so both are stored
            // before any screen is built.
            AppSettings.INSTANCE.store.putString("UnsplashBaseUrl", service.url())
            AppSettings.INSTANCE.store.putString("UnsplashAccessKey", "local-key")
            ActivityMenuEditor.startFromService(-1, -1, 3, 1, -1, 0, 14, -1, app, "Backdrop", false)
            // startFromService starts the editor on the app context, and the editor is built from
            // that queued intent.
            val editor = Robolectric.buildActivity(ActivityMenuEditor::class.java, shadowOf(app).nextStartedActivity).setup().get()
            editor.binding.imageCustomFocus.performClick()
            val request = shadowOf(editor).nextStartedActivityForResult
            // The request code is checked as the editor sends it. The same request intent is used
            // later to deliver the picker's result.
            assertEquals(400000, request.requestCode)
            val picker = Robolectric.buildActivity(WallpaperPickerActivity::class.java, request.intent).setup().get()

            // The first node that accepts SetText is the search field, and it receives the query
            // mountain.
            nodes(picker).first { it.config.getOrNull(SemanticsActions.SetText) != null }
                .config[SemanticsActions.SetText].action!!(AnnotatedString("mountain"))
            // The node whose text is Search triggers the query through its OnClick action.
            nodes(picker).first { text(it) == "Search" }.config[SemanticsActions.OnClick].action!!()
            var found: SemanticsNode? = null
            // Polls up to 200 times: each round sleeps 50 ms and advances the looper by 50 ms,
            // because the search results arrive asynchronously.
            for (i in 0 until 200) {
                found = nodes(picker).firstOrNull { text(it).startsWith("Snowy mountain peak") }
                if (found != null) break
                Thread.sleep(50)
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            }
            // The photos that have the word, and nothing else.
            assertEquals(2, nodes(picker).count { text(it).contains("mountain") && text(it).contains(" · ") })
            found!!.config[SemanticsActions.OnClick].action!!()
            // Choosing a photo finishes the picker with its result set.
            assertTrue(picker.isFinishing)
            val result: Intent = shadowOf(picker).resultIntent
            // imageSource 0 and a Uri under the service's url identify the chosen photo.
            assertEquals(0, result.getIntExtra("imageSource", -1))
            val photo = Uri.parse(service.url() + "photos/p1.png")
            assertEquals(photo, result.getParcelableExtra<Uri>("imageUri"))

            // The editor crops the chosen photo for the menu's background.
            shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, result)
            // Given the picker's result, the editor opens UCropActivity on the same Uri instead of
            // using the photo directly.
            val crop = shadowOf(editor).nextStartedActivityForResult
            assertEquals(UCropActivity::class.java.name, crop.intent.component!!.className)
            assertEquals(photo, crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI))
        } finally {
            // Runs even when an assertion fails, so the service never outlives the test.
            service.close()
        }
    }
}
