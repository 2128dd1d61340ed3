/*
 * Holds one series read by Gson and passed as a Parcelable, extending BaseNativeModel so a
 * placeholder can be made from just an id. getArtWork resolves a relative image path under
 * uploads/series/. All nine constructor values are parcelled in constructor order. The transient
 * strDate is left out of both Gson and the parcel.
 */
package com.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SeriesModel extends BaseNativeModel implements Parcelable {

    public static final Parcelable.Creator<SeriesModel> CREATOR = new SeriesModel.Creator();

    @SerializedName("created_date")
    private final String createdAt;
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("img")
    private String img;
    @SerializedName("ori_name")
    private final String originalName;
    @SerializedName("release_date")
    private final String releaseDate;
    private final String des;
    @SerializedName("num_season")
    private final long numSeason;
    private final long views;
    private transient String strDate;

    public SeriesModel(long id, String name, String img, String originalName, String releaseDate, String createdAt, String des, long views, long numSeason) {
        this.id = id;
        this.name = name;
        this.img = img;
        this.originalName = originalName;
        this.releaseDate = releaseDate;
        this.createdAt = createdAt;
        this.des = des;
        this.views = views;
        this.numSeason = numSeason;
    }

    // A native-ad row's placeholder, numbered by its place in the list.
    public SeriesModel(int id) {
        // Widens the int id to long and leaves every other field null or 0.
        this(id, null, null, null, null, null, null, 0L, 0L);
    }

    // Fills in defaults for the arguments whose bits are set in the mask.
    public SeriesModel(long id, String name, String img, String originalName, String releaseDate, String createdAt, String des, long views, long numSeason, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 2 through 64 null the matching strings, and bits 128 and 256 zero views and
        // numSeason. Bit 1 is not tested, so id is always kept. For example, mask 384 keeps all
        // strings but sets both counts to 0.
        this(id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : img, (mask & 8) != 0 ? null : originalName,
                (mask & 16) != 0 ? null : releaseDate, (mask & 32) != 0 ? null : createdAt, (mask & 64) != 0 ? null : des,
                (mask & 128) != 0 ? 0L : views, (mask & 256) != 0 ? 0L : numSeason);
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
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

    public final String getOriginalName() {
        return this.originalName;
    }

    public final String getReleaseDate() {
        return this.releaseDate;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getStrDate() {
        return this.strDate;
    }

    public final void setStrDate(String strDate) {
        this.strDate = strDate;
    }

    public final long getViews() {
        return this.views;
    }

    public final long getNumSeason() {
        return this.numSeason;
    }

    public final String getDes() {
        return this.des;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rewrites img in place when it holds a non-empty relative path: whitespace runs become %20,
     * and urlHost + uploads/series/ is put in front. For example, "my show.jpg" becomes urlHost +
     * "uploads/series/my%20show.jpg". Returns img unchanged when it is null, empty or starts with
     * "http".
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
                    this.setImg(urlHost + "uploads/series/" + encodedPath);
                }
            }
        }

        return this.getImg();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // views is written before numSeason, following the constructor's parameter order rather
        // than the field declaration order. Creator's two trailing readLong calls rely on this.
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.img);
        parcel.writeString(this.originalName);
        parcel.writeString(this.releaseDate);
        parcel.writeString(this.createdAt);
        parcel.writeString(this.des);
        parcel.writeLong(this.views);
        parcel.writeLong(this.numSeason);
    }


    public static final class Creator implements android.os.Parcelable.Creator<com.app.data.model.SeriesModel> {
        @Override
        public final com.app.data.model.SeriesModel createFromParcel(Parcel parcel) {
            return new com.app.data.model.SeriesModel(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong());
        }

        @Override
        public final com.app.data.model.SeriesModel[] newArray(int size) {
            return new com.app.data.model.SeriesModel[size];
        }
    }
}
