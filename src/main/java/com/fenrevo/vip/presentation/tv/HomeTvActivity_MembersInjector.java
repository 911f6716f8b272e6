/*
 * Fills the dataStore field of a HomeTvActivity with a Preferences value. injectMembers asks the
 * stored provider for a value on every call and hands it to the static injectDataStore.
 */
package com.fenrevo.vip.presentation.tv;

import com.fenrevo.vip.core.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeTvActivity_MembersInjector implements MembersInjector<HomeTvActivity> {
  private final Provider<Preferences> dataStoreProvider;

  public HomeTvActivity_MembersInjector(Provider<Preferences> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<HomeTvActivity> create(Provider<Preferences> dataStoreProvider) {
    return new HomeTvActivity_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(HomeTvActivity instance) {
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectDataStore(HomeTvActivity instance, Preferences dataStore) {
    // A direct assignment, so dataStore must be visible in this package, and an existing value is
    // overwritten.
    instance.dataStore = dataStore;
  }
}
