package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.obvania.buttonmaster.widget.CustomVectorAnalogClockView;
import com.obvania.buttonmaster.widget.DigitalClockView;

/**
 * A clock face of the fake screen-off, by its style ("ClockStyle"; styles 1 and 2 come in the
 * "type" argument, the others from their subclasses). Styles 7, 8 and 9 are the digital clock's
 * themes 0, 1 and 2; the other styles are the analog clock.
 */
public class ClockStyleFragment extends Fragment {
    public final int style;

    public ClockStyleFragment() {
        this(0);
    }

    public ClockStyleFragment(int style) {
        this.style = style;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int clockStyle = style != 0 ? style : (getArguments() != null ? getArguments().getInt("type", 1) : 1);
        View clock;
        if (clockStyle >= 7) {
            DigitalClockView digital = new DigitalClockView(requireContext());
            digital.setTheme(clockStyle - 7);
            clock = digital;
        } else {
            clock = new CustomVectorAnalogClockView(requireContext());
        }
        int size = (int) (160 * getResources().getDisplayMetrics().density);
        FrameLayout frame = new FrameLayout(requireContext());
        frame.addView(clock, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return frame;
    }
}
