/*
 * Wraps a single optional name as an AppEntity that can be parcelled. The no-argument constructor
 * goes through the mask constructor with bit 1 set, so it yields a null name. toString turns that
 * case into an empty string.
 */
package com.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.base.entity.AppEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GroupModel implements AppEntity, Parcelable {

    public static final Parcelable.Creator<GroupModel> CREATOR = new GroupModel.Creator();

    private String name;

    public GroupModel() {
        this((String) null, 1, (DefaultConstructorMarker) null);
    }

    public GroupModel(String name) {
        this.name = name;
    }


    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // A null name prints as "" rather than "null".
        String name = this.name;
        return name != null ? name : "";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The only parcelled field; Creator reads it back with one readString.
        parcel.writeString(this.name);
    }

    // Fills in defaults for the arguments whose bits are set in the mask.
    public GroupModel(String name, int watch, DefaultConstructorMarker defaultConstructorMarker) {
        this((watch & 1) != 0 ? null : name);
    }

    public static final class Creator implements android.os.Parcelable.Creator<GroupModel> {
        @Override
        public final GroupModel createFromParcel(Parcel parcel) {
            return new GroupModel(parcel.readString());
        }

        @Override
        public final GroupModel[] newArray(int size) {

            return new GroupModel[size];
        }
    }
}
