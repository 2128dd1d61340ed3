/*
 * Groups four Gson-read lists: featured videos, newest videos, series and genres, each under the
 * JSON key on its field. Getters hand out the stored lists themselves, so callers share them with
 * this object. onDestroy empties and drops all four, after which every getter returns null until a
 * setter runs.
 */
package com.app.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

public final class AppHomeModel {
    @SerializedName("featured_movies")
    private ArrayList<AppVideoModel> featuredMovies;
    @SerializedName("newest_movies")
    private ArrayList<AppVideoModel> newestMovies;
    @SerializedName("series")
    private ArrayList<SeriesModel> series;
    @SerializedName("genres")
    private ArrayList<GenreModel> genres;

    public final ArrayList<AppVideoModel> getFeaturedMovies() {
        return this.featuredMovies;
    }



    public final ArrayList<AppVideoModel> getNewestMovies() {
        return this.newestMovies;
    }



    public final ArrayList<SeriesModel> getSeries() {
        return this.series;
    }



    public final ArrayList<GenreModel> getGenres() {
        return this.genres;
    }



    /**
     * Mind the argument order: genres comes before series, the reverse of the field order.
     */
    public AppHomeModel(ArrayList<AppVideoModel> featuredMovies, ArrayList<AppVideoModel> newestMovies, ArrayList<GenreModel> genres, ArrayList<SeriesModel> series) {
        this.featuredMovies = featuredMovies;
        this.newestMovies = newestMovies;
        this.genres = genres;
        this.series = series;
    }


    // Each bit set in mask replaces the matching argument with its default (null).
    public AppHomeModel(ArrayList featuredMovies, ArrayList newestMovies, ArrayList genres, ArrayList series, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 (bits 1 and 4) nulls featuredMovies and genres and keeps newestMovies
        // and series as passed.
        this((mask & 1) != 0 ? null : featuredMovies,
                (mask & 2) != 0 ? null : newestMovies,
                (mask & 4) != 0 ? null : genres,
                (mask & 8) != 0 ? null : series);
    }

    public AppHomeModel() {
        // Mask 15 sets all four bits, so every list starts as null rather than empty.
        this((ArrayList)null, (ArrayList)null, (ArrayList)null, (ArrayList)null, 15, (DefaultConstructorMarker)null);
    }


    public final void setFeaturedMovies(ArrayList<AppVideoModel> featuredMovies) {
        this.featuredMovies = featuredMovies;
    }


    public final void setNewestMovies(ArrayList<AppVideoModel> newestMovies) {
        this.newestMovies = newestMovies;
    }


    public final void setSeries(ArrayList<SeriesModel> series) {
        this.series = series;
    }


    public final void setGenres(ArrayList<GenreModel> genres) {
        this.genres = genres;
    }


    /**
     * Clears each list in place before dropping the reference, so anyone still holding a list from
     * a getter sees it emptied too; null lists are skipped.
     */
    public final void onDestroy() {
        ArrayList list = this.featuredMovies;
        if (list != null) {
            list.clear();
        }

        this.featuredMovies = null;
        list = this.newestMovies;
        if (list != null) {
            list.clear();
        }

        this.newestMovies = null;
        list = this.series;
        if (list != null) {
            list.clear();
        }

        this.series = null;
        list = this.genres;
        if (list != null) {
            list.clear();
        }

        this.genres = null;
    }
}
