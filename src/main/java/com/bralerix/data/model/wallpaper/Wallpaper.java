/*
 * Server wallpaper that can be passed in a Parcel: writeToParcel writes the author name, thumbnail
 * URL, image URL and lock flag, and CREATOR reads them back in that same order.
 */
package com.bralerix.data.model.wallpaper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A wallpaper from the server: its author, thumbnail, full image and whether it is locked.
 */
public final class Wallpaper implements Parcelable {
    public Author author;
    public String thumbUrl;
    public Content content;
    public boolean lock;

    public static final Creator<Wallpaper> CREATOR = new Creator<Wallpaper>() {
        @Override
        public Wallpaper createFromParcel(Parcel in) {
            Wallpaper wallpaper = new Wallpaper();
            // A parcel holds only these strings, not Author or Content objects, so fresh ones are
            // made here; a wallpaper written with no author comes back with an Author whose name
            // is null.
            wallpaper.author = new Author();
            wallpaper.author.name = in.readString();
            wallpaper.thumbUrl = in.readString();
            wallpaper.content = new Content();
            wallpaper.content.imageUrl = in.readString();
            // The lock travels as an int, 1 for true and 0 for false.
            wallpaper.lock = in.readInt() != 0;
            return wallpaper;
        }

        @Override
        public Wallpaper[] newArray(int size) {
            return new Wallpaper[size];
        }
    };

    public Author getAuthor() {
        return author;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public Content getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here must match a read in createFromParcel, in the same order.
        dest.writeString(author == null ? null : author.name);
        dest.writeString(thumbUrl);
        dest.writeString(content.imageUrl);
        dest.writeInt(lock ? 1 : 0);
    }

    public static final class Content {
        public String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
