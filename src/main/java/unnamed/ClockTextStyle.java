package unnamed;

/** Colours and sizes (in dp) of a digital clock face's time and AM/PM texts. */
public final class ClockTextStyle {
    public final int textColor;
    public final float textSize;
    public final int amPmColor;
    public final float amPmOffset;

    public ClockTextStyle(int textColor, float textSize, int amPmColor, float amPmOffset) {
        this.textColor = textColor;
        this.textSize = textSize;
        this.amPmColor = amPmColor;
        this.amPmOffset = amPmOffset;
    }
}
