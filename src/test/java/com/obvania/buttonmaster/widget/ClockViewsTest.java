/*
 * Draws the analog and digital clock views into bitmaps with Robolectric's native graphics and
 * checks their pixels. draw measures the view at an exact size, lays it out and renders it into an
 * ARGB_8888 bitmap, so real colours can be read. The analog test finds green pixels on the side
 * the hour hand points to and the face's colour on the opposite side. The digital test accepts the
 * time formatted just before or just after drawing, so a minute change during the test does not
 * fail it.
 */
package com.obvania.buttonmaster.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.obvania.buttonmaster.ui.widget.AnalogClockView;
import com.obvania.buttonmasterpaid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The clock faces draw their time: the analog clock the time it is given, the digital clock the current one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockViewsTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Exact measure specs fix the view at size by size, whatever size it would pick for itself.
     */
    private static Bitmap draw(View view, int size) {
        view.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, size, size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean isGreen(int pixel) {
        // A loose test for green: green channel above 140 and red below 100.
        return Color.green(pixel) > 140 && Color.red(pixel) < 100;
    }

    @Test
    public void analogClockPointsTheHourHandAtTheGivenHour() {
        AnalogClockView clock = new AnalogClockView(context);
        clock.setBackgroundFace(R.drawable.clock_9_background);
        clock.setHourHand(R.drawable.ic_battery_status_full);
        clock.setMinute(0);
        clock.setSecond(0);

        // At hour 3 the hand points right: (30, 20) right of the centre is green and (8, 20) on
        // the left shows the face colour rgb(38, 50, 56).
        clock.setHour(3);
        Bitmap three = draw(clock, 40);
        assertTrue(isGreen(three.getPixel(30, 20)));
        assertEquals(Color.rgb(38, 50, 56), three.getPixel(8, 20));

        // Hour 21 draws like hour 9, with the hand on the left: (10, 20) is green and (32, 20)
        // shows the face.
        clock.setHour(21);
        Bitmap nine = draw(clock, 40);
        assertTrue(isGreen(nine.getPixel(10, 20)));
        assertEquals(Color.rgb(38, 50, 56), nine.getPixel(32, 20));
    }

    @Test
    public void digitalClockLaysOutAndDrawsTheCurrentTime() {
        DigitalClockView clock = new DigitalClockView(context);
        clock.setTheme(0);
        clock.setAmPmVisibility(true);
        // The format follows the clock's own is24Hour, with a leading zero either way.
        String before = new SimpleDateFormat(clock.is24Hour ? "HH:mm" : "hh:mm", Locale.getDefault()).format(new Date());
        Bitmap drawn = draw(clock, 300);
        String after = new SimpleDateFormat(clock.is24Hour ? "HH:mm" : "hh:mm", Locale.getDefault()).format(new Date());
        String shown = clock.timeLayout.getText().toString();
        assertTrue(shown, shown.equals(before) || shown.equals(after));
        // The AM/PM layout exists only in 12-hour mode.
        assertEquals(!clock.is24Hour, clock.amPmLayout != null);
        // The time's black text is drawn over the red face.
        int dark = 0;
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                int pixel = drawn.getPixel(x, y);
                // Only fully opaque pixels with red and green both below 60 count; one such pixel
                // is enough.
                if (Color.alpha(pixel) == 255 && Color.red(pixel) < 60 && Color.green(pixel) < 60) {
                    dark++;
                }
            }
        }
        assertNotEquals(0, dark);
    }
}
