/*
 * Carries two matching sets of five figures, one for the device save and one for the cloud save: a
 * date in epoch milliseconds plus level, pet count, hearts and coins. The Parcel constructor and
 * writeToParcel must keep the same field order, longs and ints alike, because a Parcel has no
 * field tags and each value is read by position alone. The string helpers turn each figure into
 * display text, with dates in the default locale's date style.
 */
package com.alvolor.watchxpetandroid.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DateFormat;
import java.util.Date;

/**
 * What the restore popup shows of the device save and the cloud save, kept across re-creation.
 */
public class RestoreDataSelectionData implements Parcelable {
    public final long deviceDate;
    public final int deviceLevel;
    public final int devicePetCount;
    public final int deviceHearts;
    public final int deviceCoins;
    public final long cloudDate;
    public final int cloudLevel;
    public final int cloudPetCount;
    public final int cloudHearts;
    public final int cloudCoins;

    public RestoreDataSelectionData(long deviceDate, int deviceLevel, int devicePetCount, int deviceHearts, int deviceCoins,
                                    long cloudDate, int cloudLevel, int cloudPetCount, int cloudHearts, int cloudCoins) {
        this.deviceDate = deviceDate;
        this.deviceLevel = deviceLevel;
        this.devicePetCount = devicePetCount;
        this.deviceHearts = deviceHearts;
        this.deviceCoins = deviceCoins;
        this.cloudDate = cloudDate;
        this.cloudLevel = cloudLevel;
        this.cloudPetCount = cloudPetCount;
        this.cloudHearts = cloudHearts;
        this.cloudCoins = cloudCoins;
    }

    /**
     * Reads device date, level, pet count, hearts and coins, then the same five for the cloud.
     * Swapping two int reads would silently put, for example, hearts into the pet count, because
     * both are plain ints.
     */
    protected RestoreDataSelectionData(Parcel in) {
        this(in.readLong(), in.readInt(), in.readInt(), in.readInt(), in.readInt(),
                in.readLong(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
    }

    /**
     * getDateInstance uses the default locale and time zone, so the same millisecond value can
     * show as a different day on another device.
     */
    public String deviceDateString() { return DateFormat.getDateInstance().format(new Date(deviceDate)); }
    public String deviceLevelString() { return String.valueOf(deviceLevel); }
    public String devicePetCountString() { return String.valueOf(devicePetCount); }
    public String deviceCoinsString() { return String.valueOf(deviceCoins); }
    /**
     * This method shares its name with the int field, which Java allows, and returns the decimal
     * text of that field.
     */
    public String deviceHearts() { return String.valueOf(deviceHearts); }
    public String cloudDateString() { return DateFormat.getDateInstance().format(new Date(cloudDate)); }
    public String cloudLevelString() { return String.valueOf(cloudLevel); }
    public String cloudPetCountString() { return String.valueOf(cloudPetCount); }
    public String cloudCoinsString() { return String.valueOf(cloudCoins); }
    public String cloudHearts() { return String.valueOf(cloudHearts); }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added or reordered here needs the same change in the Parcel constructor, or
        // every later value is read into the wrong field.
        dest.writeLong(deviceDate);
        dest.writeInt(deviceLevel);
        dest.writeInt(devicePetCount);
        dest.writeInt(deviceHearts);
        dest.writeInt(deviceCoins);
        dest.writeLong(cloudDate);
        dest.writeInt(cloudLevel);
        dest.writeInt(cloudPetCount);
        dest.writeInt(cloudHearts);
        dest.writeInt(cloudCoins);
    }

    @Override
    public int describeContents() {
        // Zero because none of the fields is a file descriptor.
        return 0;
    }

    /**
     * Android finds this field by name when rebuilding the object from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<RestoreDataSelectionData> CREATOR = new Creator<RestoreDataSelectionData>() {
        @Override
        public RestoreDataSelectionData createFromParcel(Parcel in) {
            return new RestoreDataSelectionData(in);
        }

        @Override
        public RestoreDataSelectionData[] newArray(int size) {
            // Elements of the new array start as null.
            return new RestoreDataSelectionData[size];
        }
    };
}
