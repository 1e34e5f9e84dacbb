/*
 * Feeds a RecyclerView of Bluetooth devices, each row with an on/off switch. allItems keeps the
 * full list passed in, and items is a copy that filter() rebuilds. Rows bind from items, and each
 * switch writes straight into the selectedAddresses set handed to the constructor, so whoever
 * holds that set sees every change at once.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.obvania.buttonmaster.ui.ActivityBTDevicesPicker;
import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * The Bluetooth devices picker's list: one row a device with its name, address and a switch.
 * selectedAddresses holds the switched-on addresses; items is the shown part of allItems.
 */
public final class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.Holder> {
    public final ActivityBTDevicesPicker picker;
    /**
     * Raw list whose elements are DeviceItem; they are cast when read.
     */
    public final List allItems;
    public final List items;
    public final HashSet<String> selectedAddresses;
    public final Object viewSpec;

    public DeviceAdapter(ActivityBTDevicesPicker picker, List devices, HashSet selected, Object viewSpec) {
        this.picker = picker;
        this.allItems = devices;
        // A separate copy, so clearing it in filter() never empties allItems.
        this.items = new ArrayList(devices);
        this.selectedAddresses = selected;
        this.viewSpec = viewSpec;
    }

    /** Shows the devices whose name or address contains query, ignoring case; all of them for an empty query. */
    public void filter(String query) {
        items.clear();
        // A null query counts as empty. The query, name and address are all lower-cased with the
        // default locale, so " buds " becomes "buds" and matches a device named "My Earbuds".
        String q = query == null ? "" : query.trim().toLowerCase(Locale.getDefault());
        for (Object o : allItems) {
            DeviceItem item = (DeviceItem) o;
            // The name may be null and is checked, but the address is lower-cased without a check,
            // so each item needs a non-null address.
            if (TextUtils.isEmpty(q) || (item.name != null && item.name.toLowerCase(Locale.getDefault()).contains(q))
                    || item.address.toLowerCase(Locale.getDefault()).contains(q)) {
                items.add(item);
            }
        }
        // Any number of rows may have changed, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(TwoLineItemBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_item_2linetext_checkbox, parent, false)));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DeviceItem item = (DeviceItem) items.get(position);
        holder.binding.title.setText(item.name);
        ((android.widget.TextView) holder.binding.secondLine).setText(item.address);
        CompoundButton check = (CompoundButton) holder.binding.checkBox;
        // A recycled holder still carries the previous row's listener. Without removing it,
        // setChecked would fire that listener and add or remove the wrong address.
        check.setOnCheckedChangeListener(null);
        check.setChecked(selectedAddresses.contains(item.address));
        // This listener captures this row's item, so toggling changes only its address in the
        // shared set.
        check.setOnCheckedChangeListener((button, checked) -> {
            if (checked) selectedAddresses.add(item.address);
            else selectedAddresses.remove(item.address);
        });
        // A tap anywhere on the row toggles the switch, which then goes through the listener
        // above.
        holder.binding.root.setOnClickListener(v -> check.toggle());
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TwoLineItemBinding binding;

        public Holder(TwoLineItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
