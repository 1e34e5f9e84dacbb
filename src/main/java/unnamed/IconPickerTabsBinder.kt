/*
 * Loads suggested icons on the IO dispatcher, then builds the icon picker's pager and tab strip
 * from them. A nonzero mode only does the load. Mode 0 runs the load through a mode-1 copy of this
 * class, chooses the tab categories, and passes them with the loaded list to the pager adapter and
 * a TabLayoutMediator.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obvania.buttonmaster.ui.ActivityIconPicker
import com.obvania.buttonmaster.ui.IconPickerPagerAdapter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IconPickerTabsBinder(
    private val mode: Int,
    private val picker: ActivityIconPicker
) : suspend (CoroutineScope) -> Any? {
    /**
     * The continuation is ignored; only the picker and the mode are kept.
     */
    constructor(picker: ActivityIconPicker, completion: Continuation<*>?, mode: Int) : this(mode, picker)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any nonzero mode only loads the suggested icons on IO for the current request type.
        if (mode != 0) {
            val type = picker.requestType
            return withContext(Dispatchers.IO, PickerStateLoader(picker, picker, type, null))
        }
        // Runs the loading branch through a mode-1 instance; a null or empty result drops the
        // suggestion tab below.
        val items = withContext(Dispatchers.IO, IconPickerTabsBinder(picker, null, 1)) as ArrayList<String>?
        val enable = false
        picker.showLoadingDialog(null, enable)
        val b = picker.binding
        val pager = b.pager as ViewPager2
        pager.isSaveEnabled = enable
        val tabs = ArrayList<IconCategory>()
        val t = picker.pickerType
        // For example, a floating-ball picker with suggestions gets SUGGESTION, ALL, FB_SPECIAL,
        // USER_CREATE, and an intro picker never gets SUGGESTION.
        if (t != PickerType.INTRO && items != null && !items.isEmpty()) {
            tabs.add(IconCategory.SUGGESTION)
        }
        tabs.add(IconCategory.ALL)
        val t2 = picker.pickerType
        if (t2 == PickerType.FLOATING_BALL) {
            tabs.add(IconCategory.FB_SPECIAL)
        }
        tabs.add(IconCategory.USER_CREATE)
        val t3 = picker.pickerType
        val lMain = picker.lifecycle
        val adapter = IconPickerPagerAdapter(
            picker,
            t3,
            tabs,
            items,
            lMain
        )
        pager.adapter = adapter
        val tabLayout = picker.binding.tabLayout as TabLayout
        val listener = MultiActionHandler(tabs, 5, picker)
        // The mediator's listener gets the same tab list that the adapter was built with.
        val mediator = TabLayoutMediator(tabLayout, pager, listener)
        mediator.attach()
        return Unit
    }
}
