/*
 * Describes one bundle entry read from JSON by Gson, with an image, a uri, an api key, an m3u flag
 * held as an int, a version code and a sha1 value, and carries it between Android components as a
 * Parcelable. Equality and hashing come from BaseEntity, so two bundles are equal when they share
 * a non-zero id. Share text joins the name and the uri, and toString prints every field.
 */
package com.app.data.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.app.base.entity.BaseEntity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BundleModel extends BaseEntity implements Parcelable {
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("img")
    private String img;
    @SerializedName("uri")
    private String uri;
    @SerializedName("api_key")
    private String apiKey;
    /**
     * Kept as an int, unlike AppVideoModel's boolean under the same JSON key; isM3u() returns this
     * int unchanged, so callers compare it themselves.
     */
    @SerializedName("is_m3u")
    private int isM3u;
    @SerializedName("version_code")
    private int versionCode;
    @SerializedName("sha1")
    private String sha1;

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


    public final int isM3u() {
        return this.isM3u;
    }

    public final void setM3u(int isM3u) {
        this.isM3u = isM3u;
    }

    public final String getUri() {
        return this.uri;
    }


    public final void setUri(String uri) {
        this.uri = uri;
    }


    public final String getApiKey() {
        return this.apiKey;
    }


    public final void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }


    public final int getVersionCode() {
        return this.versionCode;
    }


    public final void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public final String getSha1() {
        return this.sha1;
    }


    public final void setSha1(String sha1) {
        this.sha1 = sha1;
    }

    @Override
    public String getShareStr(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        // Example: name "A" and uri "u" give "A\nu"; an empty name leaves just the uri, and both
        // empty give an empty string, so the result is never null.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty((CharSequence)this.getName())) {
            builder.append(this.getName()).append("\n");
        }

        if (!TextUtils.isEmpty((CharSequence)this.uri)) {
            builder.append(this.uri);
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        // The label reads AppBundleModel rather than this class's name, so look for that text in
        // logs.
        return "AppBundleModel(id=" + this.getId() + ", name=" + this.getName() + ", img=" + this.getImg() + ", uri=" + this.uri + ", apiKey=" + this.apiKey + ", isM3u=" + this.isM3u + ", versionCode=" + this.versionCode + ", sha1=" + this.sha1 + ")";
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel holds no field names, so the write order must match createFromParcel's read
        // order; adding a field means changing both together.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.img);
        parcel.writeString(this.uri);
        parcel.writeString(this.apiKey);
        parcel.writeInt(this.isM3u);
        parcel.writeInt(this.versionCode);
        parcel.writeString(this.sha1);
    }

    /**
     * Stores each argument as given, with no null checks.
     */
    public BundleModel(long id, String name, String img, String uri, String apiKey, int isM3u, int versionCode, String sha1) {
        this.id = id;
        this.name = name;
        this.img = img;
        this.uri = uri;
        this.apiKey = apiKey;
        this.isM3u = isM3u;
        this.versionCode = versionCode;
        this.sha1 = sha1;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public BundleModel(long id, String name, String img, String uri, String apiKey, int isM3u, int versionCode, String sha1, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is never checked, so id always passes through. Example: mask 24 (bits 8 and 16)
        // nulls uri and apiKey and keeps the rest.
        this(id,
                (mask & 2) != 0 ? null : name,
                (mask & 4) != 0 ? null : img,
                (mask & 8) != 0 ? null : uri,
                (mask & 16) != 0 ? null : apiKey,
                (mask & 32) != 0 ? 0 : isM3u,
                (mask & 64) != 0 ? 0 : versionCode,
                (mask & 128) != 0 ? null : sha1);
    }




    public static final class Creator implements android.os.Parcelable.Creator<BundleModel> {
        @Override
        public final BundleModel createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            long id = in.readLong();
            String name = in.readString();
            String img = in.readString();
            String uri = in.readString();
            String apiKey = in.readString();
            int isM3u = in.readInt();
            int versionCode = in.readInt();
            String sha1 = in.readString();
            return new BundleModel(id, name, img, uri, apiKey, isM3u, versionCode, sha1);
        }

        @Override
        public final BundleModel[] newArray(int size) {
            return new BundleModel[size];
        }
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild parcelled bundles.
     */
    public static final Parcelable.Creator<BundleModel> CREATOR = new BundleModel.Creator();
}
