/*
 * Sets a HomeTvFragment's dataStore field from the Preferences provider passed to the constructor.
 * injectMembers gets one value per call and routes it through the static injectDataStore.
 */
package com.fenrevo.vip.presentation.tv;

import com.fenrevo.vip.core.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeTvFragment_MembersInjector implements MembersInjector<HomeTvFragment> {
  private final Provider<Preferences> dataStoreProvider;

  public HomeTvFragment_MembersInjector(Provider<Preferences> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<HomeTvFragment> create(Provider<Preferences> dataStoreProvider) {
    return new HomeTvFragment_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(HomeTvFragment instance) {
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectDataStore(HomeTvFragment instance, Preferences dataStore) {
    // This writes the field directly, so dataStore cannot be private, and any previous value is
    // replaced.
    instance.dataStore = dataStore;
  }
}
