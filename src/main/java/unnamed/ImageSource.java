package unnamed;

import com.google.mlkit.vision.barcode.common.Barcode;

/** A calendar event's date and time, month zero-based as java.util.Calendar takes it. */
public final class ImageSource {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;

    public ImageSource(Barcode.CalendarDateTime source) {
        this.year = source.getYear();
        this.month = source.getMonth() - 1;
        this.day = source.getDay();
        this.hour = source.getHours();
        this.minute = source.getMinutes();
        this.second = source.getSeconds();
    }
}
