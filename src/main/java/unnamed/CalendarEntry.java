package unnamed;

/** A scanned calendar event, as stored in ItemConfig.colorSettings. */
public final class CalendarEntry {
    public String title;
    public String location;
    public String organizer;
    public String description;
    public ImageSource start;
    public ImageSource end;
}
