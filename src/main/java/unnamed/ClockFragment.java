/*
 * Shows the current hour and minute, plus an AM/PM marker on a 12-hour clock, in an inflated
 * layout, and keeps them fresh through a main-thread Handler. onStart calls updateClock, which
 * fills the text views and posts tickRunnable after intervalMs. onStop and onDestroyView remove
 * that pending post, so no refresh is queued while the fragment is stopped or its view is gone.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obvania.buttonmasterpaid.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ClockFragment extends Fragment {
    public final long intervalMs;
    public final TaskRunnable3 tickRunnable;
    public View clockView;
    public final Handler handler;

    public ClockFragment() {
        ClassNameUtils.<kotlin.reflect.KClass<?>>getKotlinClass(ClockFragment.class).getSimpleName();
        this.intervalMs = 5L;
        this.tickRunnable = new TaskRunnable3(13, this);
        this.handler = new Handler(Looper.getMainLooper());
    }

    // Shows the current time and schedules the next refresh.
    public final void updateClock() {
        // The system 12/24-hour setting picks the branch. At 15:07 a 24-hour device shows "15" and
        // hides the marker; a 12-hour device shows "03" with the marker visible, e.g. "PM" in an
        // English locale.
        boolean is24HourFormat = DateFormat.is24HourFormat(this.getContext());
        Date time = Calendar.getInstance().getTime();
        if (is24HourFormat) {
            View view_hour = null;
            if (this.clockView != null) {
               view_hour = this.clockView.findViewById(R.id.hour);
            }

            ((TextView) view_hour).setText(new SimpleDateFormat("HH", Locale.getDefault()).format(time));
            View view_pm_am = null;
            if (this.clockView != null) {
                view_pm_am = this.clockView.findViewById(R.id.pm_am);
            }

            // getClass() throws NullPointerException if clockView is null or the view is missing;
            // setVisibility(8) is View.GONE, so the hidden marker takes no space.
            view_pm_am.getClass();
            ((TextView) view_pm_am).setVisibility(8);
        }
        else {
            View view_hour = null;
            if (this.clockView != null) {
                view_hour = this.clockView.findViewById(R.id.hour);
            }

            ((TextView) view_hour).setText(new SimpleDateFormat("hh", Locale.getDefault()).format(time));
            View view_pm_am = null;
            if (this.clockView != null) {
                view_pm_am = this.clockView.findViewById(R.id.pm_am);
            }

            // Same null check; 0 is View.VISIBLE.
            view_pm_am.getClass();
            ((TextView) view_pm_am).setVisibility(0);
            View view_pm_am2 = null;
            if (this.clockView != null) {
                view_pm_am2 = this.clockView.findViewById(R.id.pm_am);
            }

            ((TextView) view_pm_am2).setText(new SimpleDateFormat("a", Locale.getDefault()).format(time));
        }

        View view_minute = null;
        if (this.clockView != null) {
            view_minute = this.clockView.findViewById(R.id.minute);
        }

        ((TextView) view_minute).setText(new SimpleDateFormat("mm", Locale.getDefault()).format(time));
        // intervalMs is 5, so each run of updateClock queues the next refresh 5 milliseconds
        // later.
        this.handler.postDelayed(this.tickRunnable, this.intervalMs);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int i = 2 | 0;
        // attachToRoot is false because the fragment framework attaches the returned view; keeping
        // it in clockView lets updateClock find the text views.
        this.clockView = inflater.inflate(R.layout.frg_clock_view1, container, false);
        return this.clockView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.handler.removeCallbacks(this.tickRunnable);
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.updateClock();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.handler.removeCallbacks(this.tickRunnable);
    }


}
