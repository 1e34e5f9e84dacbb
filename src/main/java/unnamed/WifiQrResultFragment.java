/*
 * Shows the title of the most recently stored barcode result, read through
 * AppPreferences.getBarcodeInstance, in the content text view of the Wi-Fi scan result layout.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvania.buttonmasterpaid.R;

public final class WifiQrResultFragment extends androidx.fragment.app.Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        inflater.getClass();
        View inflate = inflater.inflate(R.layout.frg_qr_scan_result_wifi, container, false);
        View contentView = inflate != null ? inflate.findViewById(R.id.content_text) : null;
        // A layout without content_text throws NullPointerException here.
        contentView.getClass();
        TextView textView = (TextView) contentView;
        Context context = getContext();
        String text = null;
        if (!(context == null)) {
            AppPreferences preferences = AppPreferences.getBarcodeInstance(context);
            ItemConfig latestCode = preferences.getLatestCode();
            if (!(latestCode == null)) {
                text = latestCode.title;
            }
        }
        // With no context or no stored code the text is null, which TextView shows as empty.
        textView.setText(text);
        return inflate;
    }
}
