/*
 * Describes one button icon as a plain data object that can travel as JSON through Gson and
 * between Android components as a Parcel. The two value constructors fill defaults such as a
 * placeholder drawable, scale 100 and alpha 255, and differ only in sourceType, order and
 * drawable. The empty constructor leaves Java defaults for reflective creation. writeToParcel
 * fixes the binary layout that CREATOR must read back, and clone copies every field into a fresh
 * instance built through the key constructor.
 */
package com.obvania.base.icon;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obvania.buttonmasterpaid.R;

import unnamed.ButtonIconCreator;

public class ButtonIcon implements Parcelable {
   /**
    * Android finds this field by its exact name CREATOR to rebuild instances from a Parcel, so it
    * must stay public, static and so named.
    */
   public static final Parcelable.Creator<ButtonIcon> CREATOR = new ButtonIconCreator(2);
   public ButtonIcon(int key) {
      this.sourceType = 0;
      ButtonIcon.this.iconResId = R.drawable.ic_unknown_icon_48;
      ButtonIcon.this.order = 0;
      ButtonIcon.this.localPath = "";
      ButtonIcon.this.isNew = false;
      ButtonIcon.this.isAnimator = false;
      ButtonIcon.this.scale = 100.0F;
      ButtonIcon.this.alpha = 255;
      ButtonIcon.this.isReward = false;
      ButtonIcon.this.tag = "tag_empty";
      ButtonIcon.this.isThemeColor = false;
      ButtonIcon.this.argLong = -1L;
      ButtonIcon.this.scalable = false;
      ButtonIcon.this.vip = false;
      this.key = key;
   }
   @Expose
   @SerializedName(alternate = "g", value = "serverPath")
   public String serverPath;

   @Expose
   @SerializedName(alternate = "b", value = "key")
   public int key;
   @Expose
   @SerializedName(alternate = "e", value = "iconDurationList")
   public int[] iconDurations;
   @Expose
   @SerializedName("vip")
   public boolean vip;
   @Expose
   @SerializedName(alternate = "a", value = "sourceType")
   public int sourceType;

   @Expose
   @SerializedName(alternate = "k", value = "scale")
   public float scale;
   @Expose
   @SerializedName("scalable")
   public boolean scalable;
   @Expose
   @SerializedName(alternate = "i", value = "isNew")
   public boolean isNew;
   @Expose
   @SerializedName(alternate = "h", value = "localPath")
   public String localPath;
   @Expose
   @SerializedName(alternate = "d", value = "iconResIdList")
   public int[] iconResIds;
   @Expose
   @SerializedName(alternate = "j", value = "isAnimator")
   public boolean isAnimator;
   @Expose
   @SerializedName(alternate = "c", value = "iconResId")
   public int iconResId;
   @Expose
   @SerializedName(alternate = "n", value = "tag")
   public String tag;
   @Expose
   @SerializedName(alternate = "m", value = "isReward")
   public boolean isReward;
   @Expose
   @SerializedName("isThemeColor")
   public boolean isThemeColor;
   @Expose
   @SerializedName("argLong")
   public long argLong;
   @Expose
   @SerializedName(alternate = "f", value = "order")
   public int order;
   @Expose
   @SerializedName(alternate = "l", value = "alpha")
   public int alpha;
   public ButtonIcon(int key, int iconResId) {
      this.localPath = "";
      ButtonIcon.this.isNew = false;
      ButtonIcon.this.isAnimator = false;
      ButtonIcon.this.scale = 100.0F;
      ButtonIcon.this.alpha = 255;
      ButtonIcon.this.isReward = false;
      ButtonIcon.this.tag = "tag_empty";
      ButtonIcon.this.isThemeColor = false;
      ButtonIcon.this.argLong = -1L;
      ButtonIcon.this.scalable = false;
      ButtonIcon.this.vip = false;
      this.key = key;
      byte base = 5;
      byte one = 1;
      int shifted = base << one;
      // Sets sourceType to 1 and order to -1, where the key-only constructor uses 0 and 0.
      this.sourceType = one;
      this.order = -1;
      ButtonIcon.this.iconResId = iconResId;
   }

   /**
    * Leaves every field at its Java default, so scale is 0 rather than 100, alpha is 0 rather than
    * 255, and tag and localPath are null.
    */
   public ButtonIcon() {
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Six flags go first as one array; any reader must take them, and every later value, in
      // exactly this order.
      parcel.writeBooleanArray(new boolean[]{this.isNew, this.isAnimator, this.isReward, this.isThemeColor, this.scalable, this.vip});
      // each array is preceded by its length, 0 when missing or empty
      if (this.iconResIds != null) {
         int resIdCount = this.iconResIds.length;
         // A length is never negative, so this branch only catches an empty array. writeIntArray
         // writes its own length too, so {7, 9} becomes 2, then 2, 7, 9.
         if (resIdCount <= 0) {
            parcel.writeInt(0);
         } else {
            parcel.writeInt(resIdCount);
            parcel.writeIntArray(ButtonIcon.this.iconResIds);
         }
      } else {
         parcel.writeInt(0);
      }

      if (ButtonIcon.this.iconDurations != null) {
         int durationCount = ButtonIcon.this.iconDurations.length;
         if (durationCount <= 0) {
            parcel.writeInt(0);
         } else {
            parcel.writeInt(durationCount);
            parcel.writeIntArray(ButtonIcon.this.iconDurations);
         }
      } else {
         parcel.writeInt(0);
      }

      parcel.writeInt(ButtonIcon.this.sourceType);
      parcel.writeInt(ButtonIcon.this.key);
      parcel.writeInt(ButtonIcon.this.iconResId);
      parcel.writeString(ButtonIcon.this.serverPath);
      parcel.writeInt(ButtonIcon.this.order);
      parcel.writeInt(ButtonIcon.this.alpha);
      parcel.writeFloat(ButtonIcon.this.scale);
      parcel.writeString(ButtonIcon.this.localPath);
      parcel.writeString(ButtonIcon.this.tag);
      parcel.writeLong(ButtonIcon.this.argLong);
   }

   @Override
   public final ButtonIcon clone() {
      try {
         super.clone();
      } catch (CloneNotSupportedException e) {
      }

      // The key constructor only supplies the object, and each field is then overwritten. The two
      // int arrays are shared by reference, so editing an element changes both icons.
      ButtonIcon icon = new ButtonIcon(this.key);
      icon.sourceType = this.sourceType;
      icon.order = this.order;
      icon.scale = this.scale;
      icon.alpha = this.alpha;
      icon.iconResId = this.iconResId;
      icon.serverPath = this.serverPath;
      icon.localPath = this.localPath;
      icon.isNew = this.isNew;
      icon.isAnimator = this.isAnimator;
      icon.isReward = this.isReward;
      icon.isThemeColor = this.isThemeColor;
      icon.iconResIds = this.iconResIds;
      icon.iconDurations = this.iconDurations;
      icon.tag = this.tag;
      icon.argLong = this.argLong;
      icon.scalable = this.scalable;
      icon.vip = this.vip;
      return icon;
   }

}
