/*
 * Exposes the app-wide repository and preference storage and creates per-activity component
 * builders; its builder finishes the component directly in setContext.
 */
package app.di.component;

import android.content.Context;

import com.app.core.pref.SharePrefStorage;
import com.core.data.repository.Repository;

import javax.inject.Singleton;

@Singleton
public interface AppComponent {


  Repository getDataSource ();

  SharePrefStorage getSharePrefStorage();

  ActivityComponent.Builder newActivityComponentBuilder();

  interface Builder {

    AppComponent setContext(Context context);
  }
}
