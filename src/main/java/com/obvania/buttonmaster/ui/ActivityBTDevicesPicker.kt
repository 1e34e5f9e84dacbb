/*
 * Activity that lists paired Bluetooth devices, lets the user tick some, and returns their
 * addresses under "selectedList" when the action button is pressed. onCreate checks
 * BLUETOOTH_PERMISSIONS first. If a request is needed, it sets permissionPending and leaves
 * starting the BluetoothPickerJob to onRequestPermissionsResult; otherwise it starts the job on
 * the IO dispatcher at once. The result stays RESULT_CANCELED unless the action button sets
 * RESULT_OK. Search, select-all and deselect-all all act through the shared DeviceAdapter, and
 * onDestroy clears the listeners and view references.
 */
package com.obvania.buttonmaster.ui

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.color.MaterialColors
import com.obvania.buttonmasterpaid.R
import java.text.Collator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LicensedBaseActivity
import unnamed.BluetoothPickerJob
import unnamed.DeviceAdapter
import unnamed.DeviceItem
import unnamed.DevicesPickerBinding
import unnamed.DevicePickerCallbacks
import unnamed.InsetsListener
import unnamed.PermissionChecker as Permissions
import unnamed.BatteryReceiver
import unnamed.ResultContract

class ActivityBTDevicesPicker: LicensedBaseActivity() {

    /**
     * Read from the "editMode" extra, defaulting to false; it picks the action button label,
     * update or enable.
     */
    var editMode: Boolean = false
    @JvmField var binding: DevicesPickerBinding? = null
    var searchView: SearchView? = null
    @JvmField var deviceAdapter: DeviceAdapter? = null
    /**
     * Set when the search field gains focus; onBackPressed uses it to collapse search instead of
     * leaving the screen.
     */
    @JvmField var searchActive: Boolean = false
    /**
     * True only between the permission request made in onCreate and its result, so other
     * permission results are ignored.
     */
    var permissionPending: Boolean = false
    @JvmField val viewSpec: Any? = null

    val bluetoothStateReceiver = BatteryReceiver(1, this)
    /**
     * Used by enableBluetooth on Android 13 and later; it is registered at construction because
     * registerForActivityResult must be called before the activity is started.
     */
    @JvmField val permissionLauncher =
        registerForActivityResult(ResultContract(2), DevicePickerCallbacks(this))

    /**
     * The tag is the runtime class's simple name, so a subclass reports its own name.
     */
    private val titleProvider = lazy { javaClass.simpleName }
    override fun getScreenTag(): String
        = titleProvider.value as String

    /**
     * Looked up lazily because findViewById finds the view only after setContentView has run in
     * onCreate.
     */
    private val containerProvider = lazy { findViewById<ViewGroup>(R.id.luna_group) }
    override fun getPlaceholderView(): ViewGroup
        = containerProvider.value as ViewGroup

    /**
     * Clears the filter and replays the list animation on the main thread first, then reloads the
     * devices on the IO dispatcher.
     */
    suspend fun refreshDevices() {
        withContext(Dispatchers.Main) {
            refreshList(null, true)
        }
        withContext(Dispatchers.IO) {
            BluetoothPickerJob(this@ActivityBTDevicesPicker).loadDevicesAndShow()
        }
    }

    // Bonded devices with an address, sorted by name; devices without a name are listed by address.
    fun loadBondedDevices(): ArrayList<DeviceItem> {
        val list = ArrayList<DeviceItem>()
        // "bluetooth" is the Bluetooth system service name; a device without Bluetooth has a null
        // adapter, which leaves the list empty.
        val bluetoothManager = applicationContext.getSystemService("bluetooth") as BluetoothManager
        val adapter: BluetoothAdapter? = bluetoothManager.adapter
        if (adapter != null) {
            val bondedDevices: Set<BluetoothDevice>? = adapter.bondedDevices
            // A null or empty bonded set returns an empty list without sorting.
            if (!bondedDevices.isNullOrEmpty()) {
                for (device in bondedDevices) {
                    val item = DeviceItem()
                    item.name = device.name
                    item.address = device.address
                    item.type = device.type
                    // A nameless device takes its address as its name so it can still be sorted
                    // and shown; an item whose address is also empty is then skipped.
                    if (TextUtils.isEmpty(item.name)) {
                        item.name = item.address
                    }
                    if (!TextUtils.isEmpty(item.address)) {
                        list.add(item)
                    }
                }
                val collator = Collator.getInstance()
                // PRIMARY strength ignores case and accents, so "abc" and "ABC" compare as equal.
                collator.strength = Collator.PRIMARY
                list.sortWith(compareBy(collator) { it.name })
            }
        }
        return list
    }

    // Returns false if turning Bluetooth on failed.
    suspend fun enableBluetooth(): Boolean {
        return try {
            // From Android 13 the app asks through the system enable request, so true here means
            // only that the request was launched, not that Bluetooth is on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                withContext(Dispatchers.Main) {
                    permissionLauncher.launch(intent)
                }
                true
            } else {
                withContext(Dispatchers.IO) {
                    // Before Android 13, enable() turns Bluetooth on directly; a null adapter
                    // yields false.
                    @Suppress("DEPRECATION") (getSystemService("bluetooth") as BluetoothManager).adapter?.enable() == true
                }
            }
        } catch (e: Exception) {
            // Any exception from the launch or the enable call yields false.
            false
        }
    }

    override fun onBackPressed() {
        // While search is active, back collapses the search view instead of closing the activity.
        if (searchActive) {
            searchView?.onActionViewCollapsed()
            if (searchActive) {
                searchActive = false
            }
        } else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.apply {
            getIntExtra("type", 1)
            editMode = getBooleanExtra("editMode", false)
        }

        binding = DevicesPickerBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        setTitle(R.string.lec_select_devices)

        binding?.actionButton?.setText(if (editMode) R.string.lec_nv_button_update else R.string.lec_nv_button_enable)
        // Returns the adapter's selected addresses as a string list; with no adapter yet, the list
        // is empty.
        binding!!.actionButton.setOnClickListener { setResult(RESULT_OK, Intent().putStringArrayListExtra("selectedList", ArrayList(deviceAdapter?.selectedAddresses ?: emptySet()))); finish() }
        // Finishes with the RESULT_CANCELED result set during onCreate.
        binding!!.secondaryButton.setOnClickListener { finish() }
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.root, InsetsListener(3))

        val permissionsRequested = BLUETOOTH_PERMISSIONS
        // While a permission is missing, the picker is not started here;
        // onRequestPermissionsResult starts it after a grant, or finishes with a cancelled result.
        if (Permissions.needsRequest(permissionsRequested)) {
            permissionPending = true
            setResult(RESULT_CANCELED)
            requestPermissionsWith(true, permissionsRequested)
            return
        }

        // lifecycleScope cancels this job when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            BluetoothPickerJob(this@ActivityBTDevicesPicker).startPicker()
        }
        // Cancelled stays the result until the action button replaces it with RESULT_OK.
        setResult(RESULT_CANCELED)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_app_picker, menu)
        // Without a search item, the menu is shown with no search wiring.
        val searchItem = menu.findItem(R.id.action_search) ?: return super.onCreateOptionsMenu(menu)
        searchItem.icon?.apply {
            val color = MaterialColors.getColor(this@ActivityBTDevicesPicker, R.attr.colorOnSurface, Color.RED)
            // The icon is tinted with colorOnSurface, or red if the attribute is missing;
            // BlendModeColorFilter needs Android 10, so older releases use the PorterDuff
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                colorFilter = BlendModeColorFilter(color, BlendMode.SRC_IN)
            }
            else {
                @Suppress("DEPRECATION")
                setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }
        searchView = searchItem.actionView as? SearchView
        searchView?.apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Both a submit and each text change filter the list without animation; returning
                // false leaves the SearchView's default handling in place.
                override fun onQueryTextSubmit(query: String?) = false.also { refreshList(query, false) }
                override fun onQueryTextChange(newText: String?) = false.also { refreshList(newText, false) }
            })
            // Losing focus does not clear searchActive; onBackPressed clears it.
            setOnQueryTextFocusChangeListener { _, hasFocus -> if (hasFocus) searchActive = true }
            setOnCloseListener(DevicePickerCallbacks(this@ActivityBTDevicesPicker))
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering a receiver that is not registered throws; that exception is swallowed
        // here.
        try { unregisterReceiver(bluetoothStateReceiver) }
        catch (ex: Exception) {}
        // Listeners and view references are released so the search view and recycler view no
        // longer point back into this destroyed activity.
        searchView?.apply {
            setOnQueryTextListener(null)
            setOnQueryTextFocusChangeListener(null)
            setOnCloseListener(null)
        }
        searchView = null
        binding?.recyclerView?.adapter = null
        deviceAdapter = null
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        deviceAdapter.also { adapter ->
            when (item.itemId) {
                // Select all replaces the selection with the address of each adapter item and
                // redraws each row by its position.
                R.id.action_select_all -> adapter?.apply {
                    val iter = items.iterator()
                    val selection = selectedAddresses
                    selection.clear()
                    for ((position, value) in iter.withIndex()) {
                        selection.add((value as DeviceItem).address)
                        notifyItemChanged(position)
                    }
                }
                // Deselect all empties the selection and redraws the same rows so their checked
                // state updates.
                R.id.action_deselect_all -> adapter?.apply {
                    val iter = items.iterator()
                    selectedAddresses.clear()
                    for ((position, _)in iter.withIndex()) {
                        notifyItemChanged(position)
                    }
                }
            }
        }
        // Every item, including the two handled above, is also passed to super.
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (permissionPending) {
            // The flag is cleared first, so a repeated callback does nothing.
            permissionPending = false;
            // If the permissions are now granted, loading starts; if any is still missing, the
            // activity finishes with RESULT_CANCELED.
            if (!Permissions.needsRequest(BLUETOOTH_PERMISSIONS)) {
                lifecycleScope.launch(Dispatchers.IO) {
                    BluetoothPickerJob(this@ActivityBTDevicesPicker).startPicker()
                }
            }
            else {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }
    // Shows the devices matching query (all for null); animate replays the list's layout animation.
    fun refreshList(query: String?, animate: Boolean) {
        deviceAdapter?.filter(query)
        if (animate) binding?.recyclerView?.scheduleLayoutAnimation()
    }

    companion object {
        // DeviceItem.type before a device's type is read; BluetoothDevice types are 0 to 3, so -1 never clashes.
        const val UNSET_TYPE = -1
        // Listing paired devices needs BLUETOOTH_CONNECT from Android 12; older releases grant BLUETOOTH at install.
        @JvmField val BLUETOOTH_PERMISSIONS: Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayOf(android.Manifest.permission.BLUETOOTH_CONNECT) else arrayOf()
    }
}
