/*
 * Application class that builds the dependency-injection component lazily and sets up push
 * messaging and ads when the process starts. componentLazy defers createComponent until the first
 * getComponent call, so the component is built once from the application context and then shared.
 * onCreate configures OneSignal, sets its app id from a string resource, and starts Audience
 * Network with the shared listener.
 */
package com.brivetor.pros.app;

import android.content.Context;

import androidx.multidex.MultiDexApplication;
import com.facebook.ads.AudienceNetworkAds;

import com.onesignal.OneSignal;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;

public class IPTVProsApplication extends MultiDexApplication {

    public final Lazy<AppComponent> componentLazy = LazyKt.lazy(new Function0<AppComponent>() {
        @Override
        public final AppComponent invoke() {
            return createComponent();
        }
    });

    public final AppComponent getComponent() {
        return (AppComponent) this.componentLazy.getValue();
    }

    public AppComponent createComponent() {
        AppComponent.Builder builder = AppComponentImpl.newAppComponentBuilder();
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // setContext returns the finished component, so this one call both supplies the context
        // and produces the result.
        return builder.setContext(applicationContext);

    }

    @Override
    public void onCreate() {
        super.onCreate();

        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.one_signal_id));


        // The check keeps a second onCreate path from starting the ads SDK again once it is
        // already running.
        if (!AudienceNetworkAds.isInitialized(this)) {
            AudienceNetworkAds
                    .buildInitSettings(this)
                    .withInitListener(AdsInitListener.INSTANCE)
                    .initialize();
        }

    }
}
