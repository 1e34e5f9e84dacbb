/*
 * Runs one short step on a target object, chosen by an integer kind fixed at construction. Each
 * branch casts the target to the type it expects, so a target of the wrong type makes run throw
 * ClassCastException. Most branches touch activity UI: they restore a selection, recreate a
 * screen, swap visible views, refresh slider labels, show a snackbar or dialog, or scroll a list.
 * Other branches advance camera open and close states, flush a locked queue or notify listeners.
 * Kind 15 diffs two id-keyed node maps to report disappeared nodes and changed text, then saves
 * the current nodes as the next baseline. The nested abstract classes only give those branches the
 * members they read.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Point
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

// The name this file gives the dialog button action (EdgePanelBinding is in CoroutineTask3.kt).
private typealias DialogClickDispatcher = DialogClickAction

/**
 * kind selects the branch in run and target is the object that branch casts and acts on; neither
 * changes after construction, so each instance always does the same step.
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any,
) : Runnable {

    /**
     * Any kind outside 0 to 28, including negative values, falls to the else branch and is treated
     * as a CarouselLayoutManager.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as ActivityAppPicker
                // unusedFlag works as a one-shot latch: the saved selection is pushed to the
                // adapter only on the first run that finds selected packages, and later runs skip
                // it so they cannot override what the user picked since.
                if (!activity.unusedFlag && activity.selectedPackages.isNotEmpty()) {
                    activity.unusedFlag = true
                    activity.adapter?.setSelection(activity.selectedPackages)
                }
            }
            1 -> {
                val activity = target as Activity
                // Recreating an activity that is already finishing would rebuild a screen that is
                // being torn down, so the request is dropped in that case.
                if (!activity.isFinishing) {
                    ActivityCompat.recreate(activity)
                }
            }
            2 -> {
                (target as ActivityCustomCenterScreenToast).finish()
            }
            3 -> {
                val binding = target as EdgePanelBinding
                binding.hintView.visibility = View.GONE
            }
            4 -> {
                ActivityEdgePanelSettings.showPreviewTooltip(target as ActivityEdgePanelSettings)
            }
            5 -> {
                val activity = target as ActivityFakeScreenOff
                // Hides the unlock tip and shows the warning text and settings button in its
                // place, then wires the button to a ClickDispatcher of kind 2 with this activity
                // as its target.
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
                // The snackbar appears only when licensed is false; -1 is Snackbar.LENGTH_SHORT,
                // and the anchor view places the bar above firstRequiredView instead of at the
                // bottom edge.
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
                // When settingsRef yields null there is no context to read the header string from,
                // so position stays 0 and the list scrolls to the top.
                val owner: ActivityHelpTranslation? = adapter.settingsRef.get() as ActivityHelpTranslation?
                var position = 0
                if (owner != null) {
                    val title = owner.getString(R.string.lec_title_language_need_translate)
                    var i = 0
                    // Finds the first item of type 1 whose title equals the header string,
                    // ignoring case; with no match position stays 0, so the scroll always has a
                    // valid target.
                    while (i < listItems.size) {
                        val item = listItems[i] as TranslationItem
                        if (item.type == 1 && title.equals(item.title, ignoreCase = true)) {
                            position = i
                            break
                        }
                        i++
                    }
                }
                // Scrolls smoothly so the found row ends up flush with the top of the list,
                // because the offset is 0.
                listview.smoothScrollToPositionFromTop(position, 0)
            }
            10 -> {
                val activity = target as ActivityLockScreenSettings
                // The warning dialog is built only for an unlicensed activity; its positive button
                // is disabled, so the only way out is the negative OK button, which triggers a
                // DialogClickDispatcher of kind 26.
                if (!activity.licensed) {
                    val fragment: AlertDialogFragment = AlertDialogFragment()
                    fragment.setPositiveButtonEnabled(false)
                    fragment.setTitleResId(R.string.lec_return_home_when_lock)
                    fragment.setMessageString(activity.getString(R.string.lec_warning_delay_time_to_lock))
                    fragment.setNegativeButton(android.R.string.ok, DialogClickDispatcher(26), true)
                    // showNow commits the fragment transaction synchronously, so the dialog is
                    // attached before run returns; the string is the fragment tag.
                    fragment.showNow(activity.supportFragmentManager, "warning return home lock dialog")
                }
            }
            11 -> {
                (target as ActivityMultipleFloatingButtonsSettings).overlayRecheckPending = true
            }
            12 -> {
                val activity = target as ActivityMultipleIconsSetting
                // Scrolls to the last icon, at index size - 1, so a list of 5 icons scrolls to
                // position 4.
                activity.iconList.smoothScrollToPosition(activity.iconAdapter.items.size - 1)
            }
            13 -> {
                val host = target as HostView
                // The pending flag is cleared before dispatching, so a new hover exit can be
                // scheduled while this one is being handled; lastMotionEvent must be non-null
                // here, or the !! throws.
                host.hoverExitPending = false
                val event = host.lastMotionEvent!!
                // Only a saved event that is still a hover exit is dispatched; any other action
                // means the stored event was replaced, which is reported through Assertions.fail.
                if (event.actionMasked == MotionEvent.ACTION_HOVER_EXIT) {
                    host.dispatchMotionEvent(event)
                } else {
                    Assertions.fail("The ACTION_HOVER_EXIT event was not cleared.")
                }
            }
            14 -> {
                val measureHandler = target as SemanticsMeasureHandler
                // Each step is wrapped in its own trace section, and the finally blocks keep every
                // beginSection paired with an endSection even when a step throws.
                Trace.beginSection("measureAndLayout")
                try {
                    measureHandler.view.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    measureHandler.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // The flag is reset only after both steps return normally, which marks the end of
                // this check.
                measureHandler.checkingForChanges = false
            }
            15 -> {
                val updater = target as SemanticsTreeUpdater
                val enabled = updater.isCaptureEnabled()
                val childrenMap = updater.previousNodes
                val snapshotOwner = updater.view
                // With capture disabled nothing runs, so previousNodes, previousRoot and
                // checkPending all keep their values from the last pass.
                if (enabled) {
                    snapshotOwner.measureAndLayout(true)
                    // nodes that are gone since the last pass get a disappear event
                    val previousKeys = childrenMap.keys
                    // metadata packs 8 one-byte slot states into each Long, and keys holds the
                    // matching ids at index group * 8 + slot; the walk stops at group
                    // metadata.size - 2, so a map whose metadata has fewer than 2 words is not
                    // walked.
                    val previousMetadata = childrenMap.metadata
                    val previousLast = previousMetadata.size - 2
                    if (previousLast >= 0) {
                        var group = 0
                        while (true) {
                            var slots = previousMetadata[group]
                            // The test sets a group's high bits only for bytes with the high bit
                            // set and the low bit clear; when all 8 bytes match, the group holds
                            // no full slot and is skipped whole.
                            if (((slots.inv() shl 7) and slots and FULL_SLOTS_MASK) != FULL_SLOTS_MASK) {
                                // Gives 8 slots for every group before the last and 7 for the
                                // last, since (group - last).inv() ushr 31 is 1 only when group
                                // equals last; with last = 2, groups 0 and 1 scan 8 slots and
                                // group 2 scans 7, and the count != 8 check then ends the walk.
                                val count = 8 - ((group - previousLast).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // A low byte below 128 has its high bit clear and marks a full
                                    // slot, so only those positions hold real ids; for example
                                    // group 2 slot 3 reads keys[19].
                                    if ((slots and 0xffL) < 128L) {
                                        val id = previousKeys[(group shl 3) + slot]
                                        // An id that was in the previous snapshot but is missing
                                        // from the current nodes is reported as a VIEW_DISAPPEAR
                                        // event, and updateSignal is offered once for each such
                                        // id.
                                        if (!updater.currentSemanticsNodes().containsKey(id)) {
                                            updater.pendingEvents.add(
                                                CaptureEvent(id, updater.eventTime, CaptureEventType.VIEW_DISAPPEAR, null)
                                            )
                                            updater.updateSignal.offer(Unit)
                                        }
                                    }
                                    // The arithmetic shift moves the next slot's byte into the low
                                    // 8 bits for the next comparison.
                                    slots = slots shr 8
                                }
                                if (count != 8) break
                            }
                            if (group == previousLast) break
                            group++
                        }
                    }
                    // Structure changes are sent after the disappear events and before the text
                    // pass, comparing the current root with the root snapshot saved by the
                    // previous pass.
                    updater.sendStructureChanges(snapshotOwner.semanticsOwner.rootNode(), updater.previousRoot)
                    // report text changes of the current nodes
                    val currentCache = updater.currentSemanticsNodes()
                    val currentKeys = currentCache.keys
                    val currentMetadata = currentCache.metadata
                    val currentLast = currentMetadata.size - 2
                    if (currentLast >= 0) {
                        var group = 0
                        while (true) {
                            var slots = currentMetadata[group]
                            if (((slots.inv() shl 7) and slots and FULL_SLOTS_MASK) != FULL_SLOTS_MASK) {
                                val count = 8 - ((group - currentLast).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((slots and 0xffL) < 128L) {
                                        val id = currentKeys[(group shl 3) + slot]
                                        // oldChildren is this id's snapshot from the previous
                                        // pass; it is null for a node that is new since then.
                                        val oldChildren = childrenMap.get(id) as FilteredSetBuilder?
                                        val entry = currentCache.get(id) as SemanticsNodeEntry?
                                        val newNode = entry?.node
                                        // Every id walked here comes from currentCache, so an
                                        // entry or node missing for it breaks the map's own
                                        // consistency and is turned into an IllegalState failure.
                                        if (newNode == null) {
                                            throw CameraStateUtils.illegalState("no value for specified key")
                                        }
                                        val newNodeId = newNode.id
                                        val newProps = newNode.config.props
                                        // A new node has nothing to compare with, so its TEXT
                                        // property, if present, is always sent; the first list
                                        // element is turned into a String, and a null first
                                        // element gives the string "null".
                                        if (oldChildren == null) {
                                            val propKeys = newProps.keys
                                            val propMetadata = newProps.metadata
                                            val propLast = propMetadata.size - 2
                                            if (propLast >= 0) {
                                                var propGroup = 0
                                                while (true) {
                                                    var propSlots = propMetadata[propGroup]
                                                    if (((propSlots.inv() shl 7) and propSlots and FULL_SLOTS_MASK)
                                                        != FULL_SLOTS_MASK
                                                    ) {
                                                        val propCount = 8 - ((propGroup - propLast).inv() ushr 31)
                                                        for (propSlot in 0 until propCount) {
                                                            if ((propSlots and 0xffL) < 128L) {
                                                                // All property keys are walked only to find TEXT;
                                                                // because map keys are unique, at most one text
                                                                // change is sent per node.
                                                                val key = propKeys[(propGroup shl 3) + propSlot] as SemanticsKey
                                                                val textKey = SemanticsProperties2.TEXT
                                                                if (key == textKey) {
                                                                    val list = newProps.get(textKey) as List<*>?
                                                                    updater.sendTextChange(
                                                                        newNodeId,
                                                                        (if (list != null) FontScalingUtils.firstOrNull(list) as TextBuffer? else null)
                                                                            .toString()
                                                                    )
                                                                }
                                                            }
                                                            propSlots = propSlots shr 8
                                                        }
                                                        if (propCount != 8) break
                                                    }
                                                    if (propGroup == propLast) break
                                                    propGroup++
                                                }
                                            }
                                        } else {
                                            val propKeys = newProps.keys
                                            val propMetadata = newProps.metadata
                                            val propLast = propMetadata.size - 2
                                            if (propLast >= 0) {
                                                var propGroup = 0
                                                while (true) {
                                                    var propSlots = propMetadata[propGroup]
                                                    if (((propSlots.inv() shl 7) and propSlots and FULL_SLOTS_MASK)
                                                        != FULL_SLOTS_MASK
                                                    ) {
                                                        val propCount = 8 - ((propGroup - propLast).inv() ushr 31)
                                                        for (propSlot in 0 until propCount) {
                                                            if ((propSlots and 0xffL) < 128L) {
                                                                val key = propKeys[(propGroup shl 3) + propSlot] as SemanticsKey
                                                                val textKey = SemanticsProperties2.TEXT
                                                                if (key == textKey) {
                                                                    val oldList = oldChildren.config.props.get(textKey) as List<*>?
                                                                    val oldSpan: TextBuffer? =
                                                                        if (oldList != null) FontScalingUtils.firstOrNull(oldList) as TextBuffer? else null
                                                                    val newList = newProps.get(textKey) as List<*>?
                                                                    val newText: TextBuffer? =
                                                                        if (newList != null) FontScalingUtils.firstOrNull(newList) as TextBuffer? else null
                                                                    // For a node seen before, a text change is sent only
                                                                    // when the first TEXT element differs by equals from
                                                                    // the saved one, so unchanged text causes no event.
                                                                    if (oldSpan != newText) {
                                                                        updater.sendTextChange(newNodeId, newText.toString())
                                                                    }
                                                                }
                                                            }
                                                            propSlots = propSlots shr 8
                                                        }
                                                        if (propCount != 8) break
                                                    }
                                                    if (propGroup == propLast) break
                                                    propGroup++
                                                }
                                            }
                                        }
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) break
                            }
                            if (group == currentLast) break
                            group++
                        }
                    }
                    // The old snapshot is cleared only after both diff passes have read it;
                    // clearing earlier would make every node look new and every previous node look
                    // gone.
                    childrenMap.clear()
                    // keep a snapshot of every current node for the next pass
                    val cache2 = updater.currentSemanticsNodes()
                    val cacheKeys = cache2.keys
                    val cacheValues = cache2.values
                    val cacheMetadata = cache2.metadata
                    val cacheLast = cacheMetadata.size - 2
                    if (cacheLast >= 0) {
                        var group = 0
                        while (true) {
                            var slots = cacheMetadata[group]
                            if (((slots.inv() shl 7) and slots and FULL_SLOTS_MASK) != FULL_SLOTS_MASK) {
                                val count = 8 - ((group - cacheLast).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((slots and 0xffL) < 128L) {
                                        val index = (group shl 3) + slot
                                        val id = cacheKeys[index]
                                        val node2 = cacheValues[index] as SemanticsNodeEntry
                                        // Each current node is saved with a FilteredSetBuilder
                                        // built from the node and the current node map, keyed by
                                        // the same id, and this becomes the baseline for the next
                                        // pass.
                                        childrenMap.put(id, FilteredSetBuilder(node2.node, updater.currentSemanticsNodes()))
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) break
                            }
                            if (group == cacheLast) break
                            group++
                        }
                    }
                    updater.previousRoot =
                        FilteredSetBuilder(snapshotOwner.semanticsOwner.rootNode(), updater.currentSemanticsNodes())
                    // checkPending is reset only on the enabled path, after the new baseline and
                    // root snapshot are stored.
                    updater.checkPending = false
                }
            }
            16 -> {
                AppIntroBase.i(target as AppIntroBase)
            }
            17 -> {
                val activity = (target as FragmentHost).activity
                // The slide advances only when the fragment's host activity is an
                // ActivityAppIntro; for any other host or a null activity nothing happens.
                val intro = if (activity is ActivityAppIntro) activity else null
                if (intro != null) {
                    intro.goToNextSlide()
                }
            }
            18 -> {
                val fragment = target as IconPickerLoader
                val context = fragment.context
                if (context != null) {
                    val resources = fragment.screenOffset
                    // The tip needs a context, a non-null screenOffset, an added fragment with a
                    // view and an attached top view, because getLocationOnScreen gives no usable
                    // position before attachment.
                    if (resources != null && fragment.isAdded && fragment.view != null) {
                        if (fragment.bindingView.topView.isAttachedToWindow) {
                            val loc1 = IntArray(2)
                            fragment.bindingView.topView.getLocationOnScreen(loc1)
                            val loc2 = IntArray(2)
                            fragment.bindingView.bottomView.getLocationOnScreen(loc2)
                            // The x is the top view's horizontal center in screen coordinates
                            // minus the offset; a view at screen x 200, 100 wide, with offset x 20
                            // gives 100 / 2 + 200 - 20 = 230.
                            val iconX = fragment.bindingView.topView.measuredWidth / 2 + loc1[0] - resources.x
                            val tipY: Int
                            if (DisplayUtils.screenOrientation(context) == 2) {
                                val row1y = loc1[1]
                                // In this branch tipY halves the top view's middle, so height 100
                                // at screen y 300 gives (50 + 300) / 2 = 175.
                                tipY = (fragment.bindingView.topView.measuredHeight / 2 + row1y) / 2
                            } else {
                                val row2y = loc2[1]
                                // tipY averages the top view's top with the bottom view's bottom
                                // edge: bottom height 80 at y 600 and top at y 300 give (80 + 600
                                // + 300) / 2 = 490.
                                tipY = (fragment.bindingView.bottomView.measuredHeight + row2y + loc1[1]) / 2
                            }
                            // tipShown makes the tip a one-time action for this fragment, and
                            // store flag 1 is set before the button is shown.
                            if (!fragment.tipShown) {
                                fragment.tipShown = true
                                AppGlobals.store.putFlag(1, true)
                                FloatingButtonUtils.show(context, null, true, iconX, tipY)
                            }
                        }
                    }
                }
            }
            19 -> {
                val holder = target as SessionHolder
                val session = holder.session
                if (session != null) {
                    val state = session.state as SessionState
                    // A session that has already finished or been released is not released again.
                    if (!state.finished && !state.released) {
                        session.release()
                    }
                }
                // pendingTask is cleared whether or not a session existed, so the holder can
                // schedule this task again later.
                holder.pendingTask = null
            }
            20 -> {
                val holder = target as CameraSessionHolder
                val texture = holder.completer
                if (texture != null) {
                    texture.complete(null)
                    // Clearing the completer after completing it makes any later run a no-op, so
                    // it is completed at most once.
                    holder.completer = null
                }
            }
            21 -> {
                val controller = target as CameraController
                // Both flags are cleared before the state is examined, so the branches below, and
                // calls they make such as tryOpen, see no config-and-close task in progress.
                controller.configAndCloseRunning = false
                controller.configAndClosePending = false
                val stateName = CameraStateUtils.stateName(controller.cameraState)
                controller.log("OpenCameraConfigAndClose is done, state: $stateName", null as Throwable?)
                val state = CameraStateUtils.stateIndex(controller.cameraState)
                if (state == 1 || state == 4) {
                    // For state index 1 or 4 the close is finished only after a precondition that
                    // no sessions remain open.
                    PreconditionUtils.checkState(null as String?, controller.openSessions.isEmpty())
                    controller.finishClose()
                } else if (state == 6) {
                    // For state index 6 a nonzero errorCode is logged with its name and passed to
                    // the error handler; with no error the camera is opened again with false.
                    if (controller.errorCode != 0) {
                        controller.log(
                            "OpenCameraConfigAndClose in error: " + CameraController.errorName(controller.errorCode),
                            null as Throwable?
                        )
                        controller.errorHandler.handleError()
                    } else {
                        controller.tryOpen(false)
                    }
                } else {
                    controller.log(
                        "OpenCameraConfigAndClose finished while in state: ${CameraStateUtils.stateName(controller.cameraState)}",
                        null as Throwable?
                    )
                }
            }
            22 -> {
                (target as CameraDevice).close()
            }
            23 -> {
                val session = target as CameraCaptureSession2
                if (!session.cancelled) {
                    val stateHolder = session.owner as CameraStateHolder
                    val camera = stateHolder.camera
                    // Unless the session was cancelled, the camera's state must be 7 or 6 before
                    // it is opened again, forced when shouldForceOpen is true and tried normally
                    // otherwise, both with true.
                    PreconditionUtils.checkState(null as String?, camera.cameraState == 7 || camera.cameraState == 6)
                    if (stateHolder.shouldForceOpen()) {
                        stateHolder.camera.forceOpen(true)
                    } else {
                        stateHolder.camera.tryOpen(true)
                    }
                }
            }
            24 -> {
                val callback = target as CameraAvailabilityCallback
                ActivityRecreateHelper.dispatch(callback.pending)
            }
            25 -> {
                val callback = target as CameraStateCallback
                // The camera is opened again only when its state is 4 at run time; in any other
                // state the call does nothing.
                if (callback.camera.cameraState == 4) {
                    callback.camera.tryOpen(false)
                }
            }
            26 -> {
                val runner: CameraTaskRunner = target as CameraTaskRunner
                // retryOpen is called only when the owning controller's state is 9.
                if ((runner.owner as CameraController).cameraState == 9) {
                    (runner.owner as CameraController).retryOpen()
                }
            }
            27 -> {
                val queue = target as SynchronizedQueue
                val lock = queue.lock
                // flush and clear both run under the queue's lock, so no other code synchronized
                // on that lock can add items between them.
                synchronized(lock) {
                    if (!queue.pending.isEmpty()) {
                        try {
                            // pending itself is passed to flush, and the finally block empties it
                            // even if flush throws; an empty queue is not flushed at all.
                            queue.flush(queue.pending)
                        } finally {
                            queue.pending.clear()
                        }
                    }
                }
            }
            28 -> {
                val listeners = target as LinkedHashSet<Listener>
                for (listener in listeners) {
                    // Each listener is passed itself as the argument; the set is walked in
                    // insertion order.
                    listener.onChanged(listener)
                }
            }
            else -> {
                // notifyItemSizeChanged asks the carousel layout manager to handle a change in
                // item size.
                val manager = target as CarouselLayoutManager
                manager.notifyItemSizeChanged()
            }
        }
    }

    // Compile-only shapes of what the never-constructed kinds 13-16, 18-21 and 23-28 name: Compose's
    // AndroidComposeView hover-exit dispatch, semantics-change checker and content-capture manager,
    // AppIntro's posted step (R8 name AppIntroBase.i), an icon-picker tip that this app does not have,
    // CameraX camera2 session and state internals and a library listener set, private to their libraries
    // or made up by the build. Inside this class AppIntroBase, CameraStateUtils, FloatingButtonUtils and
    // IconPickerLoader are these shapes, not the library's or the app's classes of those names. Nothing
    // creates them; their members throw if run.
    abstract class HostView {
        abstract var hoverExitPending: Boolean
        abstract val lastMotionEvent: MotionEvent?
        abstract fun dispatchMotionEvent(event: MotionEvent)
    }

    abstract class ComposeOwnerView {
        abstract val semanticsOwner: SemanticsOwner
        abstract fun measureAndLayout(sendPointerUpdate: Boolean)

        abstract class SemanticsOwner {
            abstract fun rootNode(): SemanticsNode
        }
    }

    abstract class SemanticsMeasureHandler {
        abstract val view: ComposeOwnerView
        abstract var checkingForChanges: Boolean
        abstract fun checkForSemanticsChanges()
    }

    /**
     * keys and values are parallel arrays indexed by group * 8 + slot, and metadata holds one
     * state byte for each of those slots, 8 to a Long.
     */
    abstract class NodeMap {
        abstract val keys: IntArray
        abstract val values: Array<Any?>
        abstract val metadata: LongArray
        abstract fun containsKey(id: Int): Boolean
        abstract fun get(id: Int): Any?
        abstract fun put(id: Int, value: Any?)
        abstract fun clear()
    }

    /**
     * PropertyMap uses the same metadata layout as NodeMap, with keys holding property keys
     * instead of ids.
     */
    abstract class PropertyMap {
        abstract val keys: Array<Any?>
        abstract val metadata: LongArray
        abstract fun get(key: Any?): Any?
    }

    abstract class SemanticsNode {
        abstract val id: Int
        abstract val config: Config

        abstract class Config {
            abstract val props: PropertyMap
        }
    }

    /**
     * previousNodes and previousRoot hold the snapshot saved by the last pass of kind 15, and
     * currentSemanticsNodes gives the id-keyed nodes for the pass now running.
     */
    abstract class SemanticsTreeUpdater {
        abstract val previousNodes: NodeMap
        abstract val view: ComposeOwnerView
        abstract val pendingEvents: MutableList<Any?>
        abstract val eventTime: Long
        abstract val updateSignal: Signal
        abstract var previousRoot: FilteredSetBuilder?
        abstract var checkPending: Boolean
        abstract fun isCaptureEnabled(): Boolean
        abstract fun currentSemanticsNodes(): NodeMap
        abstract fun sendStructureChanges(root: SemanticsNode, previous: FilteredSetBuilder?)
        abstract fun sendTextChange(id: Int, text: String)

        abstract class Signal {
            abstract fun offer(value: Any?): Boolean
        }
    }

    class CaptureEvent(id: Int, time: Long, type: CaptureEventType, structure: Any?)

    enum class CaptureEventType { VIEW_DISAPPEAR }

    /**
     * A FilteredSetBuilder pairs one node with a node map, and kind 15 reads its saved config to
     * compare text.
     */
    class FilteredSetBuilder(node: SemanticsNode?, nodes: NodeMap) {
        val config: SemanticsNode.Config get() = throw UnsupportedOperationException()
    }

    abstract class SemanticsNodeEntry {
        abstract val node: SemanticsNode?
    }

    interface SemanticsKey

    object SemanticsProperties2 {
        val TEXT: SemanticsKey get() = throw UnsupportedOperationException()
    }

    object FontScalingUtils {
        fun firstOrNull(list: List<*>): Any? = throw UnsupportedOperationException()
    }

    class TextBuffer

    abstract class AppIntroBase {
        companion object {
            fun i(intro: AppIntroBase): Unit = throw UnsupportedOperationException()
        }
    }

    abstract class IconPickerLoader {
        abstract val context: Context?
        abstract val screenOffset: Point?
        abstract val isAdded: Boolean
        abstract val view: View?
        abstract val bindingView: TipBinding
        abstract var tipShown: Boolean

        abstract class TipBinding {
            abstract val topView: View
            abstract val bottomView: View
        }
    }

    object FloatingButtonUtils {
        fun show(context: Context, anchor: Any?, show: Boolean, x: Int, y: Int): Unit = throw UnsupportedOperationException()
    }

    abstract class SessionHolder {
        abstract val session: Session?
        abstract var pendingTask: Any?

        abstract class Session {
            abstract val state: Any?
            abstract fun release()
        }
    }

    abstract class SessionState {
        abstract val finished: Boolean
        abstract val released: Boolean
    }

    abstract class CameraSessionHolder {
        abstract var completer: Completer?

        abstract class Completer {
            abstract fun complete(value: Any?)
        }
    }

    abstract class CameraController {
        abstract var configAndCloseRunning: Boolean
        abstract var configAndClosePending: Boolean
        abstract val cameraState: Int
        abstract val openSessions: Collection<Any?>
        abstract val errorCode: Int
        abstract val errorHandler: ErrorHandler
        abstract fun log(message: String, error: Throwable?)
        abstract fun finishClose()
        abstract fun tryOpen(fromScheduledCameraReopen: Boolean)
        abstract fun forceOpen(fromScheduledCameraReopen: Boolean)
        abstract fun retryOpen()

        abstract class ErrorHandler {
            abstract fun handleError()
        }

        companion object {
            fun errorName(errorCode: Int): String = throw UnsupportedOperationException()
        }
    }

    object CameraStateUtils {
        fun stateName(state: Int): String = throw UnsupportedOperationException()
        fun stateIndex(state: Int): Int = throw UnsupportedOperationException()
        fun illegalState(message: String): Throwable = throw UnsupportedOperationException()
    }

    abstract class CameraCaptureSession2 {
        abstract val cancelled: Boolean
        abstract val owner: Any?
    }

    abstract class CameraStateHolder {
        abstract val camera: CameraController
        abstract fun shouldForceOpen(): Boolean
    }

    abstract class CameraAvailabilityCallback {
        abstract val pending: Any?
    }

    object ActivityRecreateHelper {
        fun dispatch(pending: Any?): Unit = throw UnsupportedOperationException()
    }

    abstract class CameraStateCallback {
        abstract val camera: CameraController
    }

    abstract class CameraTaskRunner {
        abstract val owner: Any?
    }

    abstract class SynchronizedQueue {
        abstract val lock: Any
        abstract val pending: MutableList<Any?>
        abstract fun flush(items: List<Any?>)
    }

    interface Listener {
        fun onChanged(listener: Listener)
    }
}
