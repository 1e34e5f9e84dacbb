package unnamed;

/** A scanned calendar event, as stored in ItemConfig.colorSettings: texts, and ImageSource start and end. */
public final class CalendarEntry {
    public Object title;
    public Object location;
    public Object organizer;
    public Object description;
    public Object start;
    public Object end;
}
