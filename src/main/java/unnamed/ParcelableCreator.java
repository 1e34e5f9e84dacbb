package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvania.buttonmaster.item.ButtonItem;

/** Reads a ButtonItem back from a Parcel through the constructor that mirrors writeToParcel. */
public final class ParcelableCreator implements Parcelable.Creator<ButtonItem> {

    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ButtonItem createFromParcel(Parcel parcel) {
        return new ButtonItem(parcel);
    }

    @Override
    public ButtonItem[] newArray(int size) {
        return new ButtonItem[size];
    }
}
