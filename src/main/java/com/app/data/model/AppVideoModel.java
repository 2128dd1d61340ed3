/*
 * Describes one video entry read from JSON by Gson, with its playback links, and carries it
 * between Android components as a Parcelable. Identity is the id plus the m3u flag, which equals
 * and hashCode both use. getArtWork turns a relative image path into a full upload URL and stores
 * it back, and getLinkModel picks a link by language code. Transient fields, the favorite flag and
 * the inherited native-ad state, are skipped by Gson, are not parcelled, and start at their
 * defaults in copies and parcel reads.
 */
package com.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class AppVideoModel extends BaseNativeModel implements Parcelable {
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("img")
    private String img;
    @SerializedName("created_date")
    private String createdAt;
    @SerializedName("links")
    private ArrayList<LinkModel> links;
    /**
     * des, genres and views have no SerializedName, so Gson matches them by these field names.
     */
    private String des;
    private String genres;
    /**
     * Final with no setter: set only through a constructor, including the parcel and copy paths.
     */
    private final long views;
    @SerializedName("is_episode")
    private boolean isEpisode;
    @SerializedName("is_m3u")
    private boolean isM3u;

    /**
     * Changed only through setFavorite; no constructor, copy or parcel read carries it.
     */
    private transient boolean isFavorite;

    // Holder for the annotations of the isFavorite property.
    public static void isFavorite$annotations() {
    }

    /**
     * Builds a new model from the current fields; the links list is cloned, which copies the list
     * but shares its LinkModel objects, and isFavorite and the native-ad fields are not carried
     * over.
     */
    public final AppVideoModel copy() {
        long id = this.getId();
        String name = this.getName();
        String img = this.getImg();
        String createdAt = this.createdAt;
        ArrayList currentLinks = this.links;
        Object clonedLinks = currentLinks != null ? currentLinks.clone() : null;
        if (!(clonedLinks instanceof ArrayList)) {
            clonedLinks = null;
        }

        ArrayList links = (ArrayList)clonedLinks;
        String des = this.des;
        String genres = this.genres;
        long views = this.views;
        boolean isEpisode = this.isEpisode;
        boolean isM3u = this.isM3u;
        AppVideoModel model = new AppVideoModel(id, name, img, createdAt, links, des, genres, views, isEpisode, isM3u);
        return model;
    }

    @Override
    public String getArtWork(String urlHost) {
        // Only a non-null, non-empty img is considered; a null or empty one is returned as is.
        if (this.getImg() != null) {
            String img = this.getImg();
            Intrinsics.checkNotNull(img);
            CharSequence imgChars = (CharSequence)img;
            if (imgChars.length() > 0) {
                img = this.getImg();
                Intrinsics.checkNotNull(img);
                // Relative paths are resolved against the host and have whitespace URL-encoded.
                if (!StringsKt.startsWith(img, "http", false)) {
                    img = this.getImg();
                    Intrinsics.checkNotNull(img);
                    // Each run of whitespace becomes a single %20. Example: img "my  film.jpg"
                    // with urlHost "H/" becomes "H/uploads/movies/my%20film.jpg".
                    String encoded = img.replaceAll("\\s+", "%20");
                    // The rewrite is saved into img, so getImg and later parcels see the full
                    // path; when urlHost starts with "http", later calls leave it alone.
                    this.setImg(urlHost + "uploads/movies/" + encoded);
                }
            }
        }

        return this.getImg();
    }


    @Override
    public boolean equals(Object other) {
        boolean same;
        if (other != null && other instanceof AppVideoModel) {
            AppVideoModel model = (AppVideoModel)other;
            // Matches on id and isM3u only, so the same id with differing m3u flags gives two
            // distinct entries; name, img and links are ignored.
            if (model.getId() == this.getId() && model.isM3u == this.isM3u) {
                same = true;
                return same;
            }
        }

        same = false;
        return same;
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


    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }


    public final ArrayList<LinkModel> getLinks() {
        return this.links;
    }


    public final void setLinks(ArrayList<LinkModel> links) {
        this.links = links;
    }


    public final String getDes() {
        return this.des;
    }


    public final void setDes(String des) {
        this.des = des;
    }


    public final String getGenres() {
        return this.genres;
    }


    public final void setGenres(String genres) {
        this.genres = genres;
    }

    public final long getViews() {
        return this.views;
    }


    public final boolean isEpisode() {
        return this.isEpisode;
    }


    public final void setEpisode(boolean episode) {
        this.isEpisode = episode;
    }


    public final boolean isM3u() {
        return this.isM3u;
    }


    public final void setM3u(boolean isM3u) {
        this.isM3u = isM3u;
    }

    public final boolean isFavorite() {
        return this.isFavorite;
    }


    public final void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }


    // Returns the first link for the given language code, or null if none matches.
    public final LinkModel getLinkModel(String lanCode) {
        // A null links list yields null, the same result as no match.
        Iterable links = (Iterable)this.links;
        if (links == null) {
            return null;
        }
        Iterator iterator = links.iterator();

        Object element;
        // Walks the links until one's language equals lanCode; the comparison is null-safe, so a
        // null lanCode matches a link whose language is null.
        do {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }

            element = iterator.next();
        } while(!Intrinsics.areEqual(((LinkModel)element).getLan(), lanCode));

        return (LinkModel)element;
    }


    /**
     * Example: id 5 with isM3u true hashes to 5*31 + 1231 = 1386.
     */
    @Override
    public int hashCode() {
        // Built from the id and isM3u that equals compares, so equal models hash alike and the img
        // rewrite in getArtWork leaves this value as it is.
        return Long.hashCode(this.getId()) * 31 + Boolean.hashCode(this.isM3u);
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The parcel holds no field names, so this write order must match createFromParcel's read
        // order exactly.
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.img);
        parcel.writeString(this.createdAt);
        Collection links = (Collection)this.links;
        if (links != null) {
            // A 1 or 0 flag before the list records whether it was null, so null and empty lists
            // come back as they were; the count then tells the reader how many links follow, each
            // written by LinkModel itself.
            parcel.writeInt(1);
            parcel.writeInt(links.size());

            LinkModel link;
            for(Iterator iterator = links.iterator(); iterator.hasNext(); link.writeToParcel(parcel, 0)) {
                Object next = iterator.next();
                link = (LinkModel)next;
            }
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(this.des);
        parcel.writeString(this.genres);
        parcel.writeLong(this.views);
        parcel.writeInt(this.isEpisode ? 1 : 0);
        parcel.writeInt(this.isM3u ? 1 : 0);
    }

    /**
     * Takes every serialized field; isFavorite and the native-ad fields stay at their defaults.
     */
    public AppVideoModel(long id, String name, String img, String createdAt, ArrayList<LinkModel> links, String des, String genres, long views, boolean isEpisode, boolean isM3u) {
        this.id = id;
        this.name = name;
        this.img = img;
        this.createdAt = createdAt;
        this.links = links;
        this.des = des;
        this.genres = genres;
        this.views = views;
        this.isEpisode = isEpisode;
        this.isM3u = isM3u;
    }

    // A native-ad row's placeholder, numbered by its place in the list.
    public AppVideoModel(int id) {
        // The int id widens to long; every other field is null, 0 or false.
        this(id, null, null, null, null, null, null, 0L, false, false);
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public AppVideoModel(long id, String name, String img, String createdAt, ArrayList links, String des, String genres, long views, boolean isEpisode, boolean isM3u, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is never checked, so id always passes through; bit 256 forces isEpisode to true,
        // while bits 128 and 512 reset views and isM3u to 0 and false. Example: mask 6 nulls name
        // and img only.
        this(id,
                (mask & 2) != 0 ? null : name,
                (mask & 4) != 0 ? null : img,
                (mask & 8) != 0 ? null : createdAt,
                (mask & 16) != 0 ? null : links,
                (mask & 32) != 0 ? null : des,
                (mask & 64) != 0 ? null : genres,
                (mask & 128) != 0 ? 0L : views,
                (mask & 256) != 0 ? true : isEpisode,
                (mask & 512) != 0 ? false : isM3u);
    }



    /**
     * Rebuilds a model by reading the fields in writeToParcel's order; a zero flag gives a null
     * links list, otherwise the count says how many LinkModel entries to read.
     */
    public static final class Creator implements android.os.Parcelable.Creator<AppVideoModel> {
        @Override
        public final AppVideoModel createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            long id = in.readLong();
            String name = in.readString();
            String img = in.readString();
            String createdAt = in.readString();
            ArrayList links;
            if (in.readInt() != 0) {
                int count = in.readInt();
                links = new ArrayList(count);

                for(int index = 0; index != count; ++index) {
                    LinkModel link = (LinkModel)LinkModel.CREATOR.createFromParcel(in);
                    links.add(link);
                }
            } else {
                links = null;
            }

            String des = in.readString();
            String genres = in.readString();
            long views = in.readLong();
            boolean isEpisode = in.readInt() != 0;
            boolean isM3u = in.readInt() != 0;
            AppVideoModel model = new AppVideoModel(id, name, img, createdAt, links, des, genres, views, isEpisode, isM3u);
            return model;
        }

        @Override
        public final AppVideoModel[] newArray(int size) {
            return new AppVideoModel[size];
        }
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild parcelled instances.
     */
    public static final Parcelable.Creator<AppVideoModel> CREATOR = new AppVideoModel.Creator();
}
