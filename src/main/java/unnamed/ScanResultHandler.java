/*
 * Serves two roles chosen by the constructor used. As a TaskScheduler, it schedules a runnable on
 * a PeriodicScheduler's executor. As a barcode-detection success listener, it updates latency
 * statistics on the Analyzer and redraws the GraphicOverlay. It then picks the detected barcode
 * nearest the image centre. If the same value is confirmed on a later frame, it converts the
 * barcode into an ItemConfig, saves it as JSON and opens the result activity. The six fields are
 * shared between the roles and hold different things in each, so each method only works on
 * instances built by its matching constructor.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.obvania.buttonmasterpaid.R;
import com.obvania.qrscanner.barcodescanner.GraphicOverlay;
import com.obvania.qrscanner.ui.ActivityBarcodeScanResult;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScanResultHandler implements TaskScheduler, OnSuccessListener {
    /**
     * 0 selects fixed-rate scheduling and other values select fixed-delay. The listener
     * constructor sets 2.
     */
    public final int kind;
    /**
     * The PeriodicScheduler for scheduling, or the Analyzer whose statistics and scan state
     * onSuccess updates.
     */
    public final Object source;
    /**
     * The Runnable to schedule, or the GraphicOverlay to redraw.
     */
    public final Object target;
    /**
     * The first-run delay, or the frame start time on the SystemClock.elapsedRealtime clock.
     */
    public final long initialDelay;
    /**
     * The scheduling interval, or the detector start time on the same clock as the frame start
     * time.
     */
    public final long period;
    /**
     * The TimeUnit for both delay and interval, or an optional bitmap drawn before the barcode
     * graphic.
     */
    public final Object extra;

    public ScanResultHandler(PeriodicScheduler scheduler, Runnable runnable, long delay, long interval, TimeUnit unit, int kind_) {
        this.kind = kind_;
        this.source = scheduler;
        this.target = runnable;
        this.initialDelay = delay;
        this.period = interval;
        this.extra = unit;
    }

    /**
     * Both start times must come from SystemClock.elapsedRealtime, because onSuccess subtracts
     * them from that clock to get milliseconds of latency.
     */
    public ScanResultHandler(Analyzer stats, long startFrameTime, long startDetectorTime, GraphicOverlay overlay, Bitmap bitmap) {
        this.kind = 2;
        this.source = stats;
        this.initialDelay = startFrameTime;
        this.period = startDetectorTime;
        this.target = overlay;
        this.extra = bitmap;
    }

    @Override
    public final ScheduledFuture schedule(CrashlyticsComponent executor) {
        int kind_ = this.kind;
        Object unit = this.extra;
        Object runnable = this.target;
        PeriodicScheduler scheduler = (PeriodicScheduler) this.source;
        Runnable task = (Runnable) runnable;
        TimeUnit timeUnit = (TimeUnit) unit;

        switch (kind_) {
            case 0:
                ScheduledRunnable wrapper = new ScheduledRunnable(scheduler, task, executor, 0);
                // With a fixed rate, the runs are spaced from each run's start. For example, delay
                // 1 and period 5 seconds start at 1 s, 6 s, 11 s and so on, however long each run
                // takes.
                return scheduler.executor.scheduleAtFixedRate(wrapper, this.initialDelay, this.period, timeUnit);
            default:
                ScheduledRunnable delayed = new ScheduledRunnable(scheduler, task, executor, 2);
                // With a fixed delay, the period is counted from the end of the previous run, so
                // slow runs push later ones back.
                return scheduler.executor.scheduleWithFixedDelay(delayed, this.initialDelay, this.period, timeUnit);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // These casts assume the listener constructor was used.
        Analyzer analyzer = (Analyzer) this.source;
        long frameTimestamp = this.initialDelay;
        long detectStart = this.period;
        GraphicOverlay overlay = (GraphicOverlay) this.target;
        Bitmap unwarped = (Bitmap) this.extra;

        List items = (List) result;
        long now = SystemClock.elapsedRealtime();
        long frameDelta = now - frameTimestamp;
        long detectDelta = now - detectStart;

        // The statistics cover windows of at most 500 results. When a 501st result arrives, sums
        // and maxima are zeroed before it is added. Minima restart at Long.MAX_VALUE so the first
        // Math.min in the new window takes the sample. totalRuns is never reset.
        if (analyzer.windowRuns >= 500) {
            analyzer.windowRuns = 0;
            analyzer.frameLatencySum = 0L;
            analyzer.frameLatencyMax = 0L;
            analyzer.frameLatencyMin = Long.MAX_VALUE;
            analyzer.detectorLatencySum = 0L;
            analyzer.detectorLatencyMax = 0L;
            analyzer.detectorLatencyMin = Long.MAX_VALUE;
        }

        analyzer.windowRuns++;
        analyzer.totalRuns++;
        analyzer.frameLatencySum += frameDelta;
        analyzer.frameLatencyMax = Math.max(frameDelta, analyzer.frameLatencyMax);
        analyzer.frameLatencyMin = Math.min(frameDelta, analyzer.frameLatencyMin);
        analyzer.detectorLatencySum += detectDelta;
        analyzer.detectorLatencyMax = Math.max(detectDelta, analyzer.detectorLatencyMax);
        analyzer.detectorLatencyMin = Math.min(detectDelta, analyzer.detectorLatencyMin);

        // Logs only for the very first result. At that point windowRuns is 1, so each average
        // equals the single sample and the division cannot be by zero.
        if (analyzer.totalRuns == 1) {
            Log.d("cd0", "Num of Runs: " + analyzer.windowRuns);
            Log.d("cd0", "Frame latency: max=" + analyzer.frameLatencyMax + ", min=" + analyzer.frameLatencyMin + ", avg=" + (analyzer.frameLatencySum / analyzer.windowRuns));
            Log.d("cd0", "Detector latency: max=" + analyzer.detectorLatencyMax + ", min=" + analyzer.detectorLatencyMin + ", avg=" + (analyzer.detectorLatencySum / analyzer.windowRuns));
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            analyzer.activityManager.getMemoryInfo(memInfo);
            // Bytes are converted to whole megabytes. For example, 3221225472 bytes logs 3072 MB.
            Log.d("cd0", "Memory available in system: " + (memInfo.availMem / 1048576L) + " MB");
        }

        // Old graphics are cleared under the overlay's lock, so a concurrent draw never sees a
        // half-cleared list. postInvalidate can be called from a non-UI thread.
        synchronized (overlay.lock) {
            overlay.graphics.clear();
        }

        overlay.postInvalidate();

        // The bitmap is added before any early return, so it is shown even when no barcode was
        // found.
        if (unwarped != null) {
            overlay.addGraphic(new OverlayBitmapDrawable(overlay, unwarped));
        }

        if (items.isEmpty()) {
            overlay.postInvalidate();
            return;
        }

        Barcode best;
        // A lone result is taken as it is, even without a bounding box.
        if (items.size() == 1) {
            best = (Barcode) items.get(0);
        } else {
            // Among several results, the one whose box centre is closest to the image centre wins.
            // For example, with centre (320, 240) and box centre (400, 300): dx 80, dy 60,
            // distance 100. The strict < keeps the earlier item on a tie. Items without a box are
            // skipped.
            int cx = overlay.getmImageWidth() / 2;
            int cy = overlay.getmImageHeight() / 2;
            int bestDistance = Integer.MAX_VALUE;
            Barcode found = null;

            for (int i = 0; i < items.size(); i++) {
                Barcode item = (Barcode) items.get(i);
                Rect bounds = item.getBoundingBox();
                if (bounds != null) {
                    int dx = bounds.centerX() - cx;
                    int dy = bounds.centerY() - cy;
                    int dist = (int) Math.sqrt((dx * dx) + (dy * dy));
                    if (dist < bestDistance) {
                        bestDistance = dist;
                        found = item;
                    }
                }
            }

            best = found;
        }

        // Every candidate lacked a bounding box, so nothing is selected or drawn.
        if (best == null) {
            overlay.postInvalidate();
            return;
        }

        Barcode barcode = best;

        // A value is acted on only when the stored value matches this one (ignoring case) more
        // than 300 ms after it was first stored. Matches within 300 ms leave lastTime unchanged.
        // For example, first sighting at 1000 ms, repeat at 1200 ms does nothing, and a repeat at
        // 1301 ms triggers the result.
        if (!TextUtils.isEmpty(analyzer.lastValue) && analyzer.lastValue.equalsIgnoreCase(barcode.getDisplayValue())) {
            if (System.currentTimeMillis() - analyzer.lastTime > 300L) {
                ScanCallback pendingScan = analyzer.callback;
                // Without a callback, no result is produced, but the stored value is still cleared
                // below.
                if (pendingScan != null) {
                    CameraPreviewFragment fragment = (CameraPreviewFragment) pendingScan.fragment;
                    FragmentActivity activity = (FragmentActivity) pendingScan.activity;

                    // minWidth and minHeight are reused to carry the barcode format and value type
                    // into the saved JSON.
                    ItemConfig item = new ItemConfig();
                    item.minWidth = -1;
                    item.minHeight = 0;

                    String homeTag = activity.getString(R.string.lec_type_home);
                    String workTag = activity.getString(R.string.lec_type_work);
                    String mobileTag = activity.getString(R.string.lec_type_mobile);
                    String faxTag = activity.getString(R.string.lec_type_fax);

                    int format = best.getFormat();
                    // Formats above 4096 and format 0 are both stored as -1. For example, 256 is
                    // kept and 8192 becomes -1.
                    if (format > 4096 || format == 0) {
                        format = -1;
                    }

                    item.minWidth = format;
                    item.minHeight = barcode.getValueType();
                    item.title = barcode.getRawValue();

                    byte[] raw = barcode.getRawBytes();
                    if (raw != null) {
                        raw = Arrays.copyOf(raw, raw.length);
                    }

                    // URL, Wi-Fi and SMS data are each checked separately, so one barcode can fill
                    // several of these sections.
                    Barcode.UrlBookmark url = barcode.getUrl();
                    if (url != null) {
                        item.icon = new ActionSettings();
                        item.icon.url = url.getUrl();
                    }

                    // The title is rebuilt as the network name followed by the password, and the
                    // password is also kept in actionParams.text.
                    Barcode.WiFi email = barcode.getWifi();
                    if (email != null) {
                        item.title = "";
                        WifiEntry params = new WifiEntry();
                        item.actionParams = params;

                        params.text = email.getPassword();
                        item.title = ItemConfig.joinLines(item.title, email.getSsid());
                        item.title = ItemConfig.joinLines(item.title, params.text);
                    }

                    Barcode.Sms wifi = barcode.getSms();
                    // The SMS message goes in tag and the phone number in prefix.
                    if (wifi != null) {
                        LogTag tag = new LogTag();
                        item.iconSettings = tag;
                        tag.tag = wifi.getMessage();
                        tag.prefix = wifi.getPhoneNumber();
                    }

                    Barcode.ContactInfo contact = barcode.getContactInfo();
                    // A contact replaces any title built so far. Its text is assembled in order:
                    // name parts, phones, addresses, job title, organization, emails, then URLs.
                    if (contact != null) {
                        item.title = "";
                        DataBundle bindings = new DataBundle();
                        bindings.gson = new ArrayList();
                        bindings.converters = new ArrayList();
                        item.repository = bindings;

                        Barcode.PersonName name = contact.getName();
                        if (name != null) {
                            PersonName other = new PersonName();
                            bindings.scope = other;

                            other.first = name.getFirst();
                            other.middle = name.getMiddle();
                            other.suffix = name.getSuffix();
                            other.last = name.getLast();

                            item.title = ItemConfig.joinLines(item.title, other.first);
                            item.title = ItemConfig.joinLines(item.title, bindings.scope.middle);
                            item.title = ItemConfig.joinLines(item.title, bindings.scope.suffix);
                            item.title = ItemConfig.joinLines(item.title, bindings.scope.last);
                        }

                        // Phone entries are kept in gson, and each also adds a title line.
                        bindings.gson = new ArrayList();
                        List phones = contact.getPhones();
                        for (Barcode.Phone entry : (Iterable<Barcode.Phone>) phones) {
                            StyleSettings phoneItem = new StyleSettings();
                            phoneItem.type = entry.getType();
                            phoneItem.value = entry.getNumber();

                            String label;
                            // Phone types 2, 1, 3 and 4 are labelled home, work, fax and mobile
                            // from app resources. Other types get no label. For example, type 4
                            // with number 123 adds "<mobile label>: 123", while type 0 adds just
                            // "123".
                            if (phoneItem.type == 2) {
                                label = homeTag;
                            } else if (phoneItem.type == 1) {
                                label = workTag;
                            } else if (phoneItem.type == 3) {
                                label = faxTag;
                            } else if (phoneItem.type == 4) {
                                label = mobileTag;
                            } else {
                                label = "";
                            }

                            if (TextUtils.isEmpty(label)) {
                                item.title = ItemConfig.joinLines(item.title, phoneItem.value);
                            } else {
                                Locale.getDefault();
                                item.title = ItemConfig.joinLines(item.title, label + ": " + phoneItem.value);
                            }

                            ((ArrayList) item.repository.gson).add(phoneItem);
                        }

                        // Addresses are kept in fetcher. Only types 2 (home) and 1 (work) get a
                        // heading line, and each address line then follows on its own line.
                        bindings.fetcher = new ArrayList();
                        List nameIndexes = contact.getAddresses();
                        for (Barcode.Address nameIndex : (Iterable<Barcode.Address>) nameIndexes) {
                            AddressInfo named = new AddressInfo();
                            named.kind = nameIndex.getType();
                            named.lines = nameIndex.getAddressLines();
                            ((ArrayList) item.repository.fetcher).add(named);

                            if (named.kind == 2) {
                                Locale.getDefault();
                                item.title = ItemConfig.joinLines(item.title, homeTag + ":");
                            } else if (named.kind == 1) {
                                Locale.getDefault();
                                item.title = ItemConfig.joinLines(item.title, workTag + ":");
                            }

                            for (String part : named.lines) {
                                item.title = ItemConfig.joinLines(item.title, part);
                            }
                        }

                        item.repository.context = contact.getOrganization();
                        item.title = ItemConfig.joinLines(item.title, contact.getTitle());
                        item.title = ItemConfig.joinLines(item.title, item.repository.context);

                        item.repository.converters = new ArrayList();
                        // Email entries are only written into the title: an optional home or work
                        // heading, then address, subject and body.
                        List addresses = contact.getEmails();
                        for (Barcode.Email addrEntry : (Iterable<Barcode.Email>) addresses) {
                            String street = addrEntry.getAddress();
                            int addrType = addrEntry.getType();
                            String city = addrEntry.getSubject();
                            String zip = addrEntry.getBody();

                            if (addrType == 2) {
                                Locale.getDefault();
                                item.title = ItemConfig.joinLines(item.title, homeTag + ":");
                            } else if (addrType == 1) {
                                Locale.getDefault();
                                item.title = ItemConfig.joinLines(item.title, workTag + ":");
                            }

                            item.title = ItemConfig.joinLines(item.title, street);
                            item.title = ItemConfig.joinLines(item.title, city);
                            item.title = ItemConfig.joinLines(item.title, zip);
                        }

                        DataBundle repo = item.repository;
                        List emails = contact.getUrls();
                        // The contact's URL list is stored as it is, and each URL is added to the
                        // title.
                        repo.callAdapters = emails;

                        for (String emailValue : (List<String>) emails) {
                            item.title = ItemConfig.joinLines(item.title, emailValue);
                        }

                    } else {
                        // This branch runs only for non-contact barcodes. Email, phone and
                        // calendar are checked independently, so an email title would be replaced
                        // when calendar data is also present.
                        Barcode.Email addr = barcode.getEmail();
                        if (addr != null) {
                            item.title = "";
                            ConfigEntry text = new ConfigEntry();
                            item.textSettings = text;

                            text.priority = addr.getType();
                            text.title = addr.getAddress();
                            text.summary = addr.getSubject();
                            text.url = addr.getBody();

                            // Unlike the contact branch, the headings here are fixed English text,
                            // not resource strings.
                            if (text.priority == 2) {
                                item.title = ItemConfig.joinLines(item.title, "Home:");
                            } else if (text.priority == 1) {
                                item.title = ItemConfig.joinLines(item.title, "Work:");
                            }

                            item.title = ItemConfig.joinLines(item.title, text.title);
                            item.title = ItemConfig.joinLines(item.title, text.summary);
                            item.title = ItemConfig.joinLines(item.title, text.url);
                        }

                        Barcode.Phone phone = barcode.getPhone();
                        // Phone data is only stored and does not change the title.
                        if (phone != null) {
                            StyleSettings phoneStyle = new StyleSettings();
                            item.styleSettings = phoneStyle;
                            phoneStyle.type = phone.getType();
                            phoneStyle.value = phone.getNumber();
                        }

                        Barcode.CalendarEvent calInfo = barcode.getCalendarEvent();
                        if (calInfo != null) {
                            // A calendar event starts a fresh title: summary, description,
                            // organizer, location, then the formatted start and end times.
                            item.title = "";
                            CalendarEntry colorSettings = new CalendarEntry();
                            item.colorSettings = colorSettings;

                            colorSettings.title = calInfo.getSummary();
                            colorSettings.location = calInfo.getLocation();
                            colorSettings.organizer = calInfo.getOrganizer();
                            colorSettings.description = calInfo.getDescription();

                            Barcode.CalendarDateTime startSource = calInfo.getStart();
                            if (startSource != null) {
                                colorSettings.start = new ImageSource(startSource);
                            }

                            Barcode.CalendarDateTime endSource = calInfo.getEnd();
                            if (endSource != null) {
                                colorSettings.end = new ImageSource(endSource);
                            }

                            item.title = ItemConfig.joinLines(item.title, colorSettings.title);
                            item.title = ItemConfig.joinLines(item.title, colorSettings.description);
                            item.title = ItemConfig.joinLines(item.title, colorSettings.organizer);
                            item.title = ItemConfig.joinLines(item.title, colorSettings.location);

                            // Start and end are optional in a calendar event
                            ImageSource start = colorSettings.start;
                            // Each present time is formatted in the default locale's date-time
                            // style. Calendar.set replaces only the six fields given, so the
                            // milliseconds from the current time remain.
                            if (start != null) {
                                Calendar cal = Calendar.getInstance();
                                cal.set(start.year, start.month, start.day,
                                        start.hour, start.minute, start.second);
                                item.title = ItemConfig.joinLines(item.title, DateFormat.getDateTimeInstance().format(cal.getTime()));
                            }

                            ImageSource end = colorSettings.end;
                            if (end != null) {
                                Calendar cal = Calendar.getInstance();
                                cal.set(end.year, end.month, end.day,
                                        end.hour, end.minute, end.second);
                                item.title = ItemConfig.joinLines(item.title, DateFormat.getDateTimeInstance().format(cal.getTime()));
                            }
                        }
                    }

                    System.currentTimeMillis();

                    // The item is saved as JSON under "LatestCode" before the result activity is
                    // started.
                    AppPreferences.getBarcodeInstance(activity).settings.putString("LatestCode",
                            new com.google.gson.Gson().toJson(item));

                    Intent i = new Intent(activity, ActivityBarcodeScanResult.class);
                    // NEW_TASK together with CLEAR_TOP brings an existing result activity to the
                    // top instead of stacking another copy above it.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    activity.startActivity(i);
                    activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

                    Analyzer fragmentStats = fragment.analyzer;
                    // The stopped flag ensures the fragment's analyzer is stopped only once, even
                    // if further results arrive.
                    if (fragmentStats != null && !fragment.stopped) {
                        fragmentStats.stop();
                        fragment.stopped = true;
                    }
                }

                // Clearing the stored value means the next result starts a new confirmation rather
                // than triggering again.
                analyzer.lastValue = null;
                analyzer.lastTime = -1L;
            }

        } else {
            // A new or different value starts confirmation, and its time becomes the start of the
            // 300 ms wait.
            analyzer.lastValue = barcode.getDisplayValue();
            analyzer.lastTime = System.currentTimeMillis();
        }

        // Whenever a barcode was selected, its graphic is drawn, including on frames that open the
        // result screen.
        OverlayBarcodeDrawable drawable = new OverlayBarcodeDrawable(overlay, best);
        overlay.addGraphic(drawable);
        overlay.postInvalidate();
    }
}
