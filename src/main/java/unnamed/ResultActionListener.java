package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.obvania.buttonmasterpaid.R;
import com.obvania.qrscanner.ui.ActivityBarcodeScanResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Click handler for the barcode scan result screen. Action 0 opens another app for the scanned
 * content, and any other action copies text to the clipboard. For action 0, config.minHeight works
 * as a type code that picks one intent: calendar event editor, title viewed as a URI, Wi-Fi
 * settings, icon.url viewed, web search, SMS, dialer, e-mail or new contact. A branch returns as
 * soon as startActivity succeeds. A missing sub-record, an unmatched code or a caught launch
 * failure falls through to one unsupported-format snackbar.
 */
public final class ResultActionListener implements View.OnClickListener
{
    public final int action;
    public final ActivityBarcodeScanResult activity1;
    
    public ResultActionListener(final ActivityBarcodeScanResult activity1, final int action) {
        this.action = action;
        this.activity1 = activity1;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                // Both actions read config from the activity at click time, so they act on
                // whatever result it holds when the button is pressed.
                final ItemConfig config = this.activity1.config;
                // The title serves as the URI for code 10 and as the search query for codes 3, 5
                // and 7.
                final String s = config.title;
                // n and n2 are the boxed values 1 and 2, reused below as data2 type values in the
                // contact rows.
                final Integer n = 1;
                final Integer n2 = 2;
                // Codes 1 to 11 each have a branch; any other value hits default and goes straight
                // to the snackbar.
                switch (config.minHeight) {
                    case 11: {
                        final CalendarEntry colorSettings = config.colorSettings;
                        // Without colorSettings no launch is tried, and the break leads to the
                        // snackbar.
                        if (colorSettings == null) {
                            break;
                        }
                        try {
                            final Intent intent = new Intent("android.intent.action.EDIT");
                            intent.setType("vnd.android.cursor.item/event");
                            intent.putExtra("title", colorSettings.title);
                            // getInstance starts from the current time, and the six-field set
                            // leaves milliseconds alone, so beginTime keeps the current
                            // millisecond part.
                            final Calendar instance = Calendar.getInstance();
                            final ImageSource imageSource = colorSettings.start;
                            // Calendar months count from 0, so imageSource.month must already be
                            // 0-based: a month of 2 means March.
                            instance.set(imageSource.year, imageSource.month, imageSource.day, imageSource.hour, imageSource.minute, imageSource.second);
                            intent.putExtra("beginTime", instance.getTimeInMillis());
                            final Calendar instance2 = Calendar.getInstance();
                            final ImageSource imageSource2 = colorSettings.end;
                            instance2.set(imageSource2.year, imageSource2.month, imageSource2.day, imageSource2.hour, imageSource2.minute, imageSource2.second);
                            // endTime is built the same way from colorSettings.end, also keeping
                            // the current milliseconds.
                            intent.putExtra("endTime", instance2.getTimeInMillis());
                            intent.putExtra("eventLocation", colorSettings.location);
                            intent.putExtra("description", colorSettings.description);
                            this.activity1.startActivity(intent);
                            return;
                        }
                        catch (Exception ex) {
                            // reported as an unsupported format below
                        }
                        break;
                    }
                    case 10: {
                        try {
                            // Uri.parse accepts the title without validating it, so a title that
                            // no app can handle fails at startActivity and is caught below.
                            final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(s));
                            this.activity1.startActivity(intent);
                            return;
                        }
                        catch (Exception ex2) {
                            // reported as an unsupported format below
                        }
                        break;
                    }
                    case 9: {
                        // Only the presence of actionParams is checked; the intent opens the
                        // general Wi-Fi settings screen and carries none of its values.
                        if (config.actionParams == null) {
                            break;
                        }
                        try {
                            final Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                            // setFlags replaces all flags with NEW_TASK and CLEAR_TOP. This branch
                            // catches only ActivityNotFoundException, while most other branches
                            // catch Exception.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            this.activity1.startActivity(intent);
                            return;
                        }
                        catch (ActivityNotFoundException ex3) {
                            // reported as an unsupported format below
                        }
                        break;
                    }
                    case 8: {
                        final ActionSettings icon = config.icon;
                        // Code 8 views the URL stored in icon.url, not the title.
                        if (icon == null) {
                            break;
                        }
                        try {
                            final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(icon.url));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            this.activity1.startActivity(intent);
                            return;
                        }
                        catch (Exception ex4) {
                            // reported as an unsupported format below
                        }
                        break;
                    }
                    case 7:
                    case 5:
                    // Three codes share one branch that sends the title as the query of a web
                    // search.
                    case 3: {
                        try {
                            final Intent intent = new Intent("android.intent.action.WEB_SEARCH");
                            intent.putExtra("query", s);
                            this.activity1.startActivity(intent);
                            return;
                        }
                        catch (Exception ex5) {
                            // reported as an unsupported format below
                        }
                        break;
                    }
                    case 6: {
                        final LogTag textSettings = config.iconSettings;
                        // For SMS, prefix becomes the recipient and tag the message body: a prefix
                        // of 12345 gives the URI smsto:12345.
                        if (textSettings == null) {
                            break;
                        }
                        try {
                            final Uri parse = Uri.parse("smsto:" + textSettings.prefix);
                            final Intent intent = new Intent("android.intent.action.SENDTO", parse);
                            intent.putExtra("sms_body", textSettings.tag);
                            this.activity1.startActivity(intent);
                            return;
                        }
                        catch (Exception ex6) {
                            // reported as an unsupported format below
                        }
                        break;
                    }
                    case 4: {
                        final StyleSettings styleSettings = config.styleSettings;
                        if (styleSettings == null) {
                            break;
                        }
                        try {
                            final Intent intent = new Intent("android.intent.action.DIAL");
                            // DIAL only pre-fills the dialer with tel: followed by
                            // styleSettings.value; it does not place the call.
                            intent.setData(Uri.parse("tel:" + styleSettings.value));
                            this.activity1.startActivity(intent);
                            return;
                        }
                        catch (Exception ex7) {
                            // reported as an unsupported format below
                        }
                        break;
                    }
                    case 2: {
                        final ConfigEntry textSettings2 = config.textSettings;
                        if (textSettings2 == null) {
                            break;
                        }
                        try {
                            final Intent intent = new Intent("android.intent.action.SENDTO");
                            // The mailto: URI carries no address. title becomes the single
                            // recipient in EXTRA_EMAIL, summary the subject and url the body text.
                            intent.setData(Uri.parse("mailto:"));
                            intent.putExtra("android.intent.extra.SUBJECT", textSettings2.summary);
                            intent.putExtra("android.intent.extra.TEXT", textSettings2.url);
                            intent.putExtra("android.intent.extra.EMAIL", new String[] { textSettings2.title });
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            this.activity1.startActivity(intent);
                            return;
                        }
                        catch (Exception ex8) {
                            // reported as an unsupported format below
                        }
                        break;
                    }
                    case 1: {
                        // A failed launch of the contact editor is reported as an unsupported
                        // format below.
                        final DataBundle repository = config.repository;
                        if (repository == null) {
                            break;
                        }
                        // The insert intent sets name and company, then gathers one ContentValues
                        // row per phone, e-mail, address and website into the data extra; empty
                        // lists add no rows.
                        final Intent intent = new Intent("android.intent.action.INSERT");
                        intent.setType("vnd.android.cursor.dir/contact");
                        intent.putExtra("name", repository.scope.fullName());
                        intent.putExtra("company", repository.context);
                        final ArrayList<ContentValues> list = new ArrayList<ContentValues>();
                        if (((ArrayList)repository.gson).size() > 0) {
                            for (final StyleSettings styleSettings2 : repository.gson) {
                                final ContentValues contentValues = new ContentValues();
                                // data1 holds the number and data2 a value mapped from
                                // styleSettings2.type: 1 gives 3, 2 gives 1, 3 gives 5, 4 gives 2,
                                // and any other type gives 1.
                                contentValues.put("mimetype", "vnd.android.cursor.item/phone_v2");
                                contentValues.put("data1", styleSettings2.value);
                                switch (styleSettings2.type) {
                                    default: {
                                        contentValues.put("data2", n);
                                        break;
                                    }
                                    case 4: {
                                        contentValues.put("data2", n2);
                                        break;
                                    }
                                    case 3: {
                                        contentValues.put("data2", 5);
                                        break;
                                    }
                                    case 2: {
                                        contentValues.put("data2", n);
                                        break;
                                    }
                                    case 1: {
                                        contentValues.put("data2", 3);
                                        break;
                                    }
                                }
                                list.add(contentValues);
                            }
                        }
                        if (((ArrayList)repository.converters).size() > 0) {
                            for (final ConfigEntry configEntry : repository.converters) {
                                final ContentValues contentValues2 = new ContentValues();
                                contentValues2.put("mimetype", "vnd.android.cursor.item/email_v2");
                                contentValues2.put("data1", configEntry.title);
                                // Priority 1 maps to data2 value 2; priority 2 and every other
                                // value map to 1.
                                final int priority = configEntry.priority;
                                if (priority == 2) {
                                    contentValues2.put("data2", n);
                                }
                                else if (priority == 1) {
                                    contentValues2.put("data2", n2);
                                }
                                else {
                                    contentValues2.put("data2", n);
                                }
                                list.add(contentValues2);
                            }
                        }
                        if (((ArrayList)repository.fetcher).size() > 0) {
                            for (final AddressInfo addressInfo : repository.fetcher) {
                                final String[] lines = addressInfo.lines;
                                // An address whose lines are null or empty adds no row at all.
                                if (lines != null && lines.length > 0) {
                                    final ContentValues contentValues3 = new ContentValues();
                                    contentValues3.put("mimetype", "vnd.android.cursor.item/postal-address_v2");
                                    // kind maps the same way as e-mail priority: 1 gives 2, and
                                    // everything else gives 1.
                                    final int kind = addressInfo.kind;
                                    if (kind == 2) {
                                        contentValues3.put("data2", n);
                                    }
                                    else if (kind == 1) {
                                        contentValues3.put("data2", n2);
                                    }
                                    else {
                                        contentValues3.put("data2", n);
                                    }
                                    // string trails lines2 by one pass, because the update clause
                                    // copies lines2 into string. After the last line, string holds
                                    // all lines combined through IntentFactory.join with a
                                    // newline. While string is still empty a line is taken as is,
                                    // so empty leading lines drop out of the result.
                                    int i = 0;
                                    String string = "";
                                    for (String lines2 = null; i < addressInfo.lines.length; ++i, string = lines2) {
                                        final String[] arrayLines = addressInfo.lines;
                                        lines2 = arrayLines[i];
                                        if (!TextUtils.isEmpty(string)) {
                                            lines2 = IntentFactory.join(string, "\n", lines2);
                                        }
                                    }
                                    contentValues3.put("data1", string);
                                    list.add(contentValues3);
                                }
                            }
                        }
                        // Each website string becomes a row holding only a mimetype and data1.
                        if (((List)repository.callAdapters).size() > 0) {
                            for (final String s2 : repository.callAdapters) {
                                final ContentValues contentValues4 = new ContentValues();
                                contentValues4.put("mimetype", "vnd.android.cursor.item/website");
                                contentValues4.put("data1", s2);
                                list.add(contentValues4);
                            }
                        }
                        // The raw ArrayList cast lets the list of ContentValues, which are
                        // Parcelable, go into the data extra.
                        intent.putParcelableArrayListExtra("data", (ArrayList)list);
                        // Only startActivity is guarded, and only against
                        // ActivityNotFoundException; building the rows above runs outside the try.
                        try {
                            this.activity1.startActivity(intent);
                            return;
                        }
                        catch (ActivityNotFoundException ex9) {
                            // reported as an unsupported format below
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
                // Reached by every break above, whether data was missing, the code unmatched or
                // the launch failed.
                ButtonMasterUtils.showSnackbar(this.activity1, this.activity1.getString(R.string.lec_type_unsupported_format));
                return;
            }
            default: {
                // The copy action reads the same config. It copies the title unless code 9
                // supplies actionParams.
                final ItemConfig config = this.activity1.config;
                String s = config.title;
                // For code 9, the text of actionParams replaces the title when actionParams is
                // present.
                if (config.minHeight == 9) {
                    final WifiEntry actionParams = config.actionParams;
                    if (actionParams != null) {
                        s = actionParams.text;
                    }
                }
                ((ClipboardManager)this.activity1.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText((CharSequence)"", (CharSequence)s));
                return;
            }
        }
    }
}
