/*
 * Holds one genre read by Gson, parcelable for passing between Android components. getArtWork
 * turns a relative image path into an absolute URL under uploads/genres/. genreColor is set only
 * through its setter and is not parcelled, so a parcel round trip resets it to 0.
 */
package com.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.base.entity.BaseEntity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GenreModel extends BaseEntity implements Parcelable {

    public static final Parcelable.Creator<GenreModel> CREATOR = new GenreModel.Creator();

    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("img")
    private String img;
    /**
     * Not part of writeToParcel, so an instance recreated by Creator reads 0 here.
     */
    private int genreColor;

    public GenreModel(long id, String name, String img) {
        this.id = id;
        this.name = name;
        this.img = img;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public void setId(long l) {

        this.id = l;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getImg() {
        return this.img;
    }

    @Override
    public void setImg(String img) {
        this.img = img;
    }

    public final int getGenreColor() {
        return this.genreColor;
    }

    public final void setGenreColor(int genreColor) {
        this.genreColor = genreColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A non-empty img with no "http" prefix is stored back as urlHost + uploads/genres/ + the
     * path, with whitespace runs replaced by %20. For example, "x y.png" becomes urlHost +
     * "uploads/genres/x%20y.png". Null, empty or absolute values are returned as they are.
     */
    @Override
    public String getArtWork(String urlHost) {
        if (this.getImg() != null) {
            CharSequence img = this.getImg();
            if (img.length() > 0) {
                img = this.getImg();
                if (!((String) img).startsWith("http")) {
                    String path = this.getImg();
                    String encodedPath = path.replaceAll("\\s+", "%20");
                    this.setImg(urlHost + "uploads/genres/" + encodedPath);
                }
            }
        }

        return this.getImg();
    }

    /**
     * Returns "" for a null name, so text built from a genre never shows the literal null.
     */
    @Override
    public String toString() {
        String name = this.getName();
        return name != null ? name : "";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order id, name, img must match the readLong and two readString calls in Creator.
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.img);
    }

    // Fills in defaults for the arguments whose bits are set in the mask.
    public GenreModel(long id, String name, String img, int watch, DefaultConstructorMarker defaultConstructorMarker) {
        // Only bits 2 and 4 are tested. For example, mask 6 nulls both name and img while keeping
        // id.
        this(id, (watch & 2) != 0 ? null : name, (watch & 4) != 0 ? null : img);
    }

    public static final class Creator implements android.os.Parcelable.Creator<GenreModel> {
        @Override
        public final GenreModel createFromParcel(Parcel parcel) {
            return new GenreModel(parcel.readLong(), parcel.readString(), parcel.readString());
        }

        @Override
        public final GenreModel[] newArray(int size) {
            return new GenreModel[size];
        }
    }
}
