/*
 * Holds one season read by Gson, including its episode count and parent series name, and parcels
 * all seven constructor fields. getArtWork resolves a relative image path under uploads/seasons/.
 * EpisodeModel.convertToMovieModel uses the series and name fields to build a "series - name"
 * title. Only strDate is transient, so it is left out of both Gson and the parcel.
 */
package com.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.base.entity.BaseEntity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SeasonModel extends BaseEntity implements Parcelable {

    public static final Parcelable.Creator<SeasonModel> CREATOR = new SeasonModel.Creator();

    @SerializedName("created_date")
    private final String createdAt;
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("img")
    private String img;
    @SerializedName("num_episode")
    private final long numEpisode;
    private String des;
    private String series;
    private transient String strDate;

    public SeasonModel(long id, String name, String img, String createdAt, long numEpisode, String des, String series) {

        this.id = id;
        this.name = name;
        this.img = img;
        this.createdAt = createdAt;
        this.numEpisode = numEpisode;
        this.des = des;
        this.series = series;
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

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getStrDate() {
        return this.strDate;
    }

    public final void setStrDate(String strDate) {
        this.strDate = strDate;
    }

    public final long getNumEpisode() {
        return this.numEpisode;
    }

    public final String getDes() {
        return this.des;
    }

    public final void setDes(String s) {
        this.des = s;
    }

    /**
     * EpisodeModel.convertToMovieModel adds a series title only when this is non-empty.
     */
    public final String getSeries() {
        return this.series;
    }

    public final void setSeries(String s) {
        this.series = s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A non-empty img with no "http" prefix is stored back as urlHost + uploads/seasons/ + the
     * path, with whitespace runs replaced by %20. Null, empty or absolute values are returned as
     * they are.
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
                    this.setImg(urlHost + "uploads/seasons/" + encodedPath);
                }
            }
        }

        return this.getImg();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes in the same order Creator reads: id, name, img, createdAt, numEpisode, des,
        // series. The two longs sit at the first and fifth positions, matching the two readLong
        // calls.
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.img);
        parcel.writeString(this.createdAt);
        parcel.writeLong(this.numEpisode);
        parcel.writeString(this.des);
        parcel.writeString(this.series);
    }

    // Fills in defaults for the arguments whose bits are set in the mask.
    public SeasonModel(long id, String name, String img, String createdAt, long numEpisode, String des, String series, int watch, DefaultConstructorMarker defaultConstructorMarker) {
        // numEpisode falls back to 0, and des and series fall back to empty strings, while the
        // other masked strings become null. For example, mask 96 (32+64) keeps everything else but
        // sets des and series to "".
        this(id, (watch & 2) != 0 ? null : name, (watch & 4) != 0 ? null : img, (watch & 8) != 0 ? null : createdAt, (watch & 16) != 0 ? 0L : numEpisode, (watch & 32) != 0 ? "" : des, (watch & 64) != 0 ? "" : series);
    }


    public static final class Creator implements android.os.Parcelable.Creator<com.app.data.model.SeasonModel> {
        @Override
        public final com.app.data.model.SeasonModel createFromParcel(Parcel parcel) {
            return new com.app.data.model.SeasonModel(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readString());
        }

        @Override
        public final com.app.data.model.SeasonModel[] newArray(int size) {
            return new com.app.data.model.SeasonModel[size];
        }
    }
}
