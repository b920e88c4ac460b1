package com.bralerix.model.app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A theme as the detail screen is opened with it: its key on the server and its package.
 */
public final class Item implements Parcelable {
    public final String key;
    public final String pkgName;

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in.readString(), in.readString());
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    public Item(String key, String pkgName) {
        this.key = key;
        this.pkgName = pkgName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(pkgName);
    }
}
