/*
 * Shows a floating ball's sticker, with a border only when the ball's border flag is on and its
 * stored ratio is positive. apply first reads the ratio and sample size from the ball's
 * preferences into fields. It then either displays the bitmap as it is or builds the bordered
 * version on Dispatchers.Default, and each display call runs on Dispatchers.Main.
 */
package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StickerBorderApplier(
        private val processor: FloatingBallController,
        private val bitmap: Bitmap
) {
        suspend fun apply(scope: CoroutineScope) {
                val ballIndex = processor.ballIndex
                borderRatio =
                        AppFlags.getPrefsFor(AppState.instance, ballIndex, 2)
                                .store.preferences
                                .getFloat("StickerBorderRatio", 0f)
                sampleSize = AppFlags.getPrefsFor(AppState.instance, ballIndex, 2).sampleSize()

                val stickerBorder = processor.stickerBorderEnabled.get()
                // A NaN ratio also counts as "no border"
                if (!stickerBorder || !(borderRatio > 0f)) {
                        withContext(Dispatchers.Main) {
                                processor.showSticker(bitmap)
                        }
                        // With no stored ratio the default 0f lands here, so the bitmap is shown
                        // unchanged and no processing happens.
                        return
                }

                val stickerPrepared =
                        withContext(Dispatchers.Default) {
                                // Runs on Default so the main thread stays free while the border
                                // is built.
                                StickerBorderProcessor.process(bitmap, borderRatio, sampleSize)
                        }
                withContext(Dispatchers.Main) {
                        processor.showBorderedSticker(stickerPrepared)
                }
        }

        /** Starts apply in the button's scope (for callers in Java). */
        fun launchIn(scope: CoroutineScope) {
                scope.launch { apply(this) }
        }

        private var borderRatio = 0f
        private var sampleSize = 0
}
