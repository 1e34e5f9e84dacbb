/*
 * createFromParcel must read in exactly the order and types the fields were written, because a
 * Parcel has no field names and one misstep shifts every later read. Six booleans come first as
 * one array, then two length-prefixed int arrays, then the scalars and strings.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvania.base.icon.ButtonIcon;

/** Reads a ButtonIcon back from a Parcel in the order ButtonIcon.writeToParcel writes it. */
public final class ButtonIconCreator implements Parcelable.Creator<ButtonIcon> {

    public final int kind;

    public ButtonIconCreator(int kind) {
        this.kind = kind;
    }

    /** A length of 0 was written for a missing or empty array; it reads back as null. */
    private static int[] readIntArray(Parcel parcel) {
        int count = parcel.readInt();
        if (count <= 0) {
            return null;
        }
        int[] values = new int[count];
        // Parcel.readIntArray(int[]) reads a second length of its own and throws on a mismatch, so
        // the writer must follow this count with the whole array written with its length.
        parcel.readIntArray(values);
        return values;
    }

    @Override
    public ButtonIcon createFromParcel(Parcel parcel) {
        ButtonIcon icon = new ButtonIcon();
        // The array length of 6 must match the written one; readBooleanArray throws when the
        // stored length differs.
        boolean[] flags = new boolean[6];
        parcel.readBooleanArray(flags);
        icon.isNew = flags[0];
        icon.isAnimator = flags[1];
        icon.isReward = flags[2];
        icon.isThemeColor = flags[3];
        icon.scalable = flags[4];
        icon.vip = flags[5];
        icon.iconResIds = readIntArray(parcel);
        icon.iconDurations = readIntArray(parcel);
        icon.sourceType = parcel.readInt();
        icon.key = parcel.readInt();
        icon.iconResId = parcel.readInt();
        icon.serverPath = parcel.readString();
        icon.order = parcel.readInt();
        icon.alpha = parcel.readInt();
        icon.scale = parcel.readFloat();
        icon.localPath = parcel.readString();
        icon.tag = parcel.readString();
        icon.argLong = parcel.readLong();
        return icon;
    }

    @Override
    public ButtonIcon[] newArray(int size) {
        return new ButtonIcon[size];
    }
}
