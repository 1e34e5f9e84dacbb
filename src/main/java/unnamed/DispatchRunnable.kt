package unnamed

import android.app.Activity
import androidx.core.app.ActivityCompat
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Trace
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import com.github.appintro.AppIntroBase
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.slider.Slider
import com.google.android.material.snackbar.Snackbar as MessageBar
import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings
import com.obvania.buttonmaster.intro.ActivityAppIntro
import com.obvania.buttonmaster.ui.ActivityAppPicker
import com.obvania.buttonmaster.ui.ActivityCustomCenterScreenToast
import com.obvania.buttonmaster.ui.ActivityFakeScreenOff
import com.obvania.buttonmaster.ui.ActivityFreeformSettings
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester
import com.obvania.buttonmaster.ui.ActivityHelpTranslation
import com.obvania.buttonmaster.ui.ActivityLockScreenSettings
import com.obvania.buttonmaster.ui.ActivityMultipleFloatingButtonsSettings
import com.obvania.buttonmaster.ui.ActivityMultipleIconsSetting
import com.obvania.buttonmasterpaid.R
import java.util.LinkedHashSet

// High bit of every control byte in a hash map metadata word (0x8080808080808080)
private const val FULL_SLOTS_MASK = -0x7f7f7f7f7f7f7f80L

/**
 * Runs one of several actions picked by kind. target is cast to the type that kind expects, so
 * pairing a kind with the wrong target throws ClassCastException only when run() executes.
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as ActivityAppPicker
                // The flag is set before the selection is applied, so this runs once and only when
                // there is something selected.
                if (!activity.unusedFlag && activity.selectedPackages.isNotEmpty()) {
                    activity.unusedFlag = true
                    activity.adapter?.setSelection(activity.selectedPackages)
                }
            }
            1 -> {
                val activity = target as Activity
                // A finishing activity is never recreated.
                if (!activity.isFinishing) {
                    ActivityCompat.recreate(activity)
                }
            }
            2 -> {
                (target as ActivityCustomCenterScreenToast).finish()
            }
            3 -> {
                val binding = target as EdgePanelHolder
                binding.hintView.visibility = View.GONE
            }
            4 -> {
                ActivityEdgePanelSettings.showPreviewTooltip(target as ActivityEdgePanelSettings)
            }
            5 -> {
                val activity = target as ActivityFakeScreenOff
                // Hides the unlock tips and shows the warning and settings button in their place.
                activity.findViewById<View>(R.id.unlock_tips)!!.visibility = View.GONE
                activity.findViewById<View>(R.id.warning_txt)!!.visibility = View.VISIBLE
                activity.findViewById<View>(R.id.setting_btn)!!.visibility = View.VISIBLE
                activity.findViewById<View>(R.id.setting_btn)!!.setOnClickListener(ClickDispatcher(2, activity))
                activity.findViewById<TextView>(R.id.warning_txt)!!.setText(R.string.lec_fake_screen_off_warning)
            }
            6 -> {
                val activity = target as ActivityFreeformSettings
                val binding = activity.binding
                (binding.widthLabel as TextView).text =
                    activity.getString(R.string.lec_freeform_width, (binding.widthSlider as Slider).value.toInt())
                val binding2 = activity.binding
                binding2.heightLabel.text =
                    activity.getString(R.string.lec_freeform_height, (binding2.heightSlider as Slider).value.toInt())
                val binding3 = activity.binding
                (binding3.posXLabel as TextView).text =
                    activity.getString(R.string.lec_freeform_pos_x, (binding3.posXSlider as Slider).value.toInt())
                val binding4 = activity.binding
                (binding4.posYLabel as TextView).text =
                    activity.getString(R.string.lec_freeform_pos_y, (binding4.posYSlider as Slider).value.toInt())
            }
            7 -> {
                val runnable = target as Runnable
                runnable.run()
            }
            8 -> {
                val activity = target as ActivityFunctionPermissionRequester
                if (!activity.licensed) {
                    val makeText = MessageBar.make(
                        activity, activity.binding.root as RelativeLayout,
                        activity.getString(R.string.lec_msg_require_permission_to_use), -1
                    )
                    makeText.setAnchorView(activity.firstRequiredView)
                    makeText.show()
                }
            }
            9 -> {
                val activity = target as ActivityHelpTranslation
                val listview = activity.binding.listView as ListView
                val adapter = activity.adapter
                val listItems = adapter.items
                val owner: ActivityHelpTranslation? = adapter.settingsRef.get() as ActivityHelpTranslation?
                var position = 0
                if (owner != null) {
                    val title = owner.getString(R.string.lec_title_language_need_translate)
                    var i = 0
                    while (i < listItems.size) {
                        val item = listItems[i] as TranslationItem
                        // Title match ignores case; the first match wins.
                        if (item.type == 1 && title.equals(item.title, ignoreCase = true)) {
                            position = i
                            break
                        }
                        i++
                    }
                }
                listview.smoothScrollToPositionFromTop(position, 0)
            }
            10 -> {
                val activity = target as ActivityLockScreenSettings
                // The warning dialog is shown only when licensed is false.
                if (!activity.licensed) {
                    val fragment: AlertDialogFragment = AlertDialogFragment()
                    fragment.setPositiveButtonEnabled(false)
                    fragment.setTitleResId(R.string.lec_return_home_when_lock)
                    fragment.setMessageString(activity.getString(R.string.lec_warning_delay_time_to_lock))
                    fragment.setNegativeButton(android.R.string.ok, DialogClickAction(26), true)
                    fragment.showNow(activity.supportFragmentManager, "warning return home lock dialog")
                }
            }
            11 -> {
                (target as ActivityMultipleFloatingButtonsSettings).overlayRecheckPending = true
            }
            12 -> {
                val activity = target as ActivityMultipleIconsSetting
                activity.iconList.smoothScrollToPosition(activity.iconAdapter.items.size - 1)
            }
            // kind 13: copy of Compose AndroidComposeView hover-exit dispatch, never constructed
            // kind 14: copy of Compose accessibility semantics-change checker, never constructed
            // kind 15: copy of Compose AndroidContentCaptureManager change checker, never constructed
            // kind 16: a posted step inside the AppIntro library (R8 name AppIntroBase.i), never constructed
            17 -> {
                val activity = (target as FragmentHost).activity
                val intro = if (activity is ActivityAppIntro) activity else null
                if (intro != null) {
                    intro.goToNextSlide()
                }
            }
            // kind 18: tip placement of an icon-picker fragment that is not in this app, never constructed
            // kinds 19-21: copies of CameraX camera2 session/state internals, never constructed
            22 -> {
                (target as CameraDevice).close()
            }
            // kinds 23-27: copies of CameraX camera2 internals (24/25 built only by library copies), never run here
            // kind 28: copy of a library listener-set notifier, never constructed
            else -> {
                // Every kind not listed above is treated as a CarouselLayoutManager target.
                val manager = target as CarouselLayoutManager
                manager.notifyItemSizeChanged()
            }
        }
    }
}
