/*
 * Compares the package name sent by the server with the running app's package, and builds a store
 * page link for that package.
 */
package com.app.data.model;

import com.google.gson.annotations.SerializedName;


import java.util.Objects;

public final class UpdateModel {

    private static final String FORMAT_LINK_APP = "https://play.google.com/store/apps/details?id=";


    @SerializedName("package_app")
    private final String pkgName;

    public UpdateModel(String pkgName) {
        this.pkgName = pkgName;
    }

    public final String getPkgName() {
        return this.pkgName;
    }

    public final String getLinkApp() {
        return FORMAT_LINK_APP + pkgName;
    }

    /**
     * True when the names differ, including when exactly one is null; two nulls count as equal.
     */
    public final boolean isNeedUpdateApp(String currentPkg) {
        return !Objects.equals(this.pkgName, currentPkg);
    }


}
