/*
 * Holds one episode, read by Gson and passed between Android components as a Parcelable, and turns
 * it into a playable AppVideoModel. getArtWork resolves a relative image path against a host under
 * uploads/episodes/. convertToMovieModel builds the video model once and caches it. The model
 * carries the episode's text fields, a series-and-season title and one link. The transient strDate
 * and movieModel are skipped by Gson and never parcelled, so a copy rebuilt by Creator starts with
 * both null.
 */
package com.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.base.entity.BaseEntity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

public final class EpisodeModel extends BaseEntity implements Parcelable {

    public static final Parcelable.Creator<EpisodeModel> CREATOR = new EpisodeModel.Creator();

    @SerializedName("created_date")
    private final String createdAt;
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("img")
    private String img;
    @SerializedName("des")
    private String des;
    /**
     * Transient, so Gson ignores it; it is filled only through setStrDate.
     */
    private transient String strDate;
    @SerializedName("link")
    private String link;
    @SerializedName("link_download")
    private String linkDownload;

    /**
     * Cache filled lazily by convertToMovieModel. It is not parcelled, so an unparcelled copy
     * rebuilds it on first use.
     */
    private transient AppVideoModel movieModel;

    public EpisodeModel(long id, String name, String img, String des, String createdAt, String link, String linkDownload) {
        this.id = id;
        this.name = name;
        this.img = img;
        this.des = des;
        this.createdAt = createdAt;
        this.link = link;
        this.linkDownload = linkDownload;
    }

    // Fills in defaults for the arguments whose bits are set in the mask.
    public EpisodeModel(long id, String name, String img, String des, String createdAt, String link, String linkDownload, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1, for id, is never tested, so id always passes through. Set bits for the other
        // strings give null, except des, which becomes "". For example, mask 24 (8+16) gives des
        // "" and createdAt null.
        this(id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : img, (mask & 8) != 0 ? "" : des, (mask & 16) != 0 ? null : createdAt, (mask & 32) != 0 ? null : link, (mask & 64) != 0 ? null : linkDownload);
    }

    public final String getDes() {
        return des;
    }

    public final void setDes(String s) {
        this.des = s;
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

    public final String getLink() {
        return this.link;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final String getLinkDownload() {
        return this.linkDownload;
    }

    public final void setLinkDownload(String linkDownload) {
        this.linkDownload = linkDownload;
    }

    public final AppVideoModel getMovieModel() {
        return this.movieModel;
    }

    public final void setMovieModel(AppVideoModel movieModel) {
        this.movieModel = movieModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rewrites img in place when it is a non-empty path with no "http" prefix. Each run of
     * whitespace becomes one %20, and urlHost + "uploads/episodes/" is put in front. For example,
     * img "a  b.jpg" becomes urlHost + "uploads/episodes/a%20b.jpg". Null, empty or absolute
     * values come back untouched. If urlHost starts with http, a second call returns the stored
     * value unchanged.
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
                    this.setImg(urlHost + "uploads/episodes/" + encodedPath);
                }
            }
        }

        return this.getImg();
    }

    /**
     * Builds the video model only on the first call and then returns the same object, so a
     * different seasonModel passed later has no effect. The title is "series - name" when the
     * season has a non-empty series, and "" otherwise, including when seasonModel is null.
     */
    public final AppVideoModel convertToMovieModel(SeasonModel seasonModel) {
        if (this.movieModel == null) {
            String seriesTitle = "";
            boolean hasSeries;
            if (seasonModel != null) {
                hasSeries = seasonModel.getSeries().length() > 0;
            } else {
                hasSeries = false;
            }

            if (hasSeries) {
                seriesTitle = seasonModel.getSeries() + " - " + seasonModel.getName();
            }

            long id = getId();
            String name = getName();
            String img = getImg();
            String des = this.des;
            String createdAt = this.createdAt;
            this.movieModel = new AppVideoModel(id, name, img, createdAt, null, des, seriesTitle, 0L, true, false, 656, null);
            AppVideoModel movie = this.movieModel;
            // Installs a fresh list holding only this episode's play and download links, so the
            // model carries exactly one LinkModel.
            movie.setLinks(new ArrayList<>());
            movie = this.movieModel;
            ArrayList<LinkModel> links = movie.getLinks();
            String link = this.link;
            String linkDownload = this.linkDownload;
            links.add(new LinkModel("la", link, linkDownload));
        }

        AppVideoModel movie = this.movieModel;
        return movie;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This write order is the contract with Creator.createFromParcel. Changing one side
        // without the other shifts every later field.
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.img);
        parcel.writeString(this.des);
        parcel.writeString(this.createdAt);
        parcel.writeString(this.link);
        parcel.writeString(this.linkDownload);
    }

    public static final class Creator implements android.os.Parcelable.Creator<EpisodeModel> {
        @Override
        public final EpisodeModel createFromParcel(Parcel parcel) {
            return new EpisodeModel(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final EpisodeModel[] newArray(int size) {
            return new EpisodeModel[size];
        }
    }


}
