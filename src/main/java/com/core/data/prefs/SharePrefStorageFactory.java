/*
 * Wraps the PreferenceStore from its provider in a SharePrefStorage for Dagger.
 */
package com.core.data.prefs;

import com.app.core.pref.SharePrefStorage;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory: a new SharePrefStorage over the store on every get().
 */
public final class SharePrefStorageFactory implements Factory<SharePrefStorage> {
  public final Provider<PreferenceStore> storeProvider;

  public SharePrefStorageFactory(Provider<PreferenceStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static SharePrefStorageFactory create(Provider<PreferenceStore> storeProvider) {
    return new SharePrefStorageFactory(storeProvider);
  }

  @Override
  public SharePrefStorage get() {
    // A new wrapper is made on every call and nothing is cached here, so storages share values
    // only through the store they sit over.
    return new SharePrefStorage(storeProvider.get());
  }
}
