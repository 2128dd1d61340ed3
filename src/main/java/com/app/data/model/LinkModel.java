/*
 * Holds a language tag plus a play link and a download link, read by Gson and parcelable. The two
 * isXOk checks report whether a link is non-null and non-empty. isNeedDecrypt uses those checks to
 * ask whether either usable link lacks an "http" prefix.
 */
package com.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.base.entity.AppEntity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LinkModel implements AppEntity, Parcelable {

    public static final Parcelable.Creator<LinkModel> CREATOR = new LinkModel.Creator();

    private final String lan;
    @SerializedName("link_download")
    private String linkDownload;
    @SerializedName("link_play")
    private String linkPlay;

    public LinkModel(String lan, String linkPlay, String linkDownload) {
        this.lan = lan;
        this.linkPlay = linkPlay;
        this.linkDownload = linkDownload;
    }

    public final String getLan() {
        return this.lan;
    }

    public final String getLinkDownload() {
        return this.linkDownload;
    }

    public final String getLinkPlay() {
        return this.linkPlay;
    }

    public final void setLinkDownload(String linkDownload) {
        this.linkDownload = linkDownload;
    }

    public final void setLinkPlay(String linkPlay) {
        this.linkPlay = linkPlay;
    }

    public final boolean isNeedDecrypt() {
        String link;
        if (this.isLinkPlayOk()) {
            link = this.linkPlay;
            if (!link.startsWith("http")) {
                return true;
            }
        }

        if (!this.isLinkDownloadOk()) {
            return false;
        } else {
            link = this.linkDownload;
            return !link.startsWith("http");
        }
    }

    public final boolean isLinkDownloadOk() {
        boolean ok;
        if (this.linkDownload != null) {
            CharSequence link = this.linkDownload;
            if (link.length() > 0) {
                ok = true;
                return ok;
            }
        }

        ok = false;
        return ok;
    }

    public final boolean isLinkPlayOk() {
        boolean ok;
        if (this.linkPlay != null) {
            CharSequence link = this.linkPlay;
            if (link.length() > 0) {
                ok = true;
                return ok;
            }
        }

        ok = false;
        return ok;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order lan, linkPlay, linkDownload must match the three readString calls in Creator,
        // which pass them to the constructor in the same positions.
        parcel.writeString(this.lan);
        parcel.writeString(this.linkPlay);
        parcel.writeString(this.linkDownload);
    }

    // Fills in defaults for the arguments whose bits are set in the mask.
    public LinkModel(String lan, String linkPlay, String linkDownload, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Set bits 2 and 4 give empty strings rather than null, and isLinkPlayOk and
        // isLinkDownloadOk report false for both.
        this(lan, (i & 2) != 0 ? "" : linkPlay, (i & 4) != 0 ? "" : linkDownload);
    }

    public static final class Creator implements android.os.Parcelable.Creator<LinkModel> {
        @Override
        public final LinkModel createFromParcel(Parcel parcel) {
            return new LinkModel(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final LinkModel[] newArray(int size) {
            return new LinkModel[size];
        }
    }
}
