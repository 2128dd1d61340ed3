/*
 * Adds Facebook native-ad state to an entity: a flag marking the item as an ad row, the loaded ad
 * and its rendered view. All three fields are transient, so Gson skips them. Share text and
 * teardown both branch on the flag: content items share their name, while ad items share nothing
 * and release their ad in onDestroyAds.
 */
package com.app.data.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.app.base.entity.BaseEntity;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseNativeModel extends BaseEntity {
    private transient boolean isNativeAds;
    private transient NativeAd nativeAd;
    private transient View nativeAdsView;


    public final boolean isNativeAds() {
        return this.isNativeAds;
    }



    public final void setNativeAds(boolean isNativeAds) {
        this.isNativeAds = isNativeAds;
    }



    public final NativeAd getNativeAd() {
        return this.nativeAd;
    }



    public final void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }



    public final View getNativeAdsView() {
        return this.nativeAdsView;
    }


    public final void setNativeAdsView(View nativeAdsView) {
        this.nativeAdsView = nativeAdsView;
    }

    @Override
    public boolean equals(Object o ) {
        boolean same;
        // Only an AppVideoModel with an equal id compares equal here; the ad fields are not
        // compared, and any other type is never equal.
        if (o != null && o instanceof AppVideoModel) {
            AppVideoModel model = (AppVideoModel)o ;
            if (model.getId() == this.getId()) {
                same = true;
                return same;
            }
        }
        same = false;
        return same;
    }


    @Override
    public String getShareStr(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        // Content items return their name followed by a newline, or an empty string when the name
        // is null or empty; ad items return null.
        if (!this.isNativeAds) {
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(this.getName())) {
                builder.append(this.getName());
                builder.append("\n");
            }
            return builder.toString();
        }
        return null;
    }


    @Override
    public String toString() {
        String name = this.getName();
        // A null name prints as an empty string.
        return name != null ? name : "";
    }

    @Override
    public int hashCode() {
        // Starts from BaseEntity's id, name and img hash and mixes those three in again, then the
        // ad flag, the ad and its view; setting or clearing the ad or its view therefore changes
        // the result.
        int result = super.hashCode();
        result = result * 31 + Long.hashCode(this.getId());
        String value = this.getName();
        int shifted = result * 31;
        result = shifted + (value != null ? value.hashCode() : 0);
        shifted = result * 31;
        value = this.getImg();
        result = shifted + (value != null ? value.hashCode() : 0);
        result = result * 31 + Boolean.hashCode(this.isNativeAds);
        NativeAd ad = this.nativeAd;
        shifted = result * 31;
        result = shifted + (ad != null ? ad.hashCode() : 0);
        shifted = result * 31;
        View adView = this.nativeAdsView;
        result = shifted + (adView != null ? adView.hashCode() : 0);
        return result;
    }

    // Holder for the annotations of the nativeAd property.
    public static void getNativeAd$annotations() {
    }

    // Holder for the annotations of the nativeAdsView property.
    public static void getNativeAdsView$annotations() {
    }

    // Holder for the annotations of the isNativeAds property.
    public static void isNativeAds$annotations() {
    }

    public final void onDestroyAds() {
        try {
            // Content items are left untouched. For an ad, its view is unregistered before the ad
            // is destroyed, and nativeAd is nulled only if neither call throws; any exception is
            // printed and swallowed, and nativeAdsView stays as set.
            if (this.isNativeAds) {
                NativeAdBase ad = (NativeAdBase)this.nativeAd;
                if (ad != null) {
                    ad.unregisterView();
                }

                ad = (NativeAdBase)this.nativeAd;
                if (ad != null) {
                    ad.destroy();
                }

                this.nativeAd = (NativeAd)null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
