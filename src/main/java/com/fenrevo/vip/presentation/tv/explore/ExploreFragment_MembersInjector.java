/*
 * Supplies an ExploreFragment's dataStore field from a Preferences provider held since
 * construction. injectMembers draws a value on each call and hands it to the static
 * injectDataStore to assign.
 */
package com.fenrevo.vip.presentation.tv.explore;

import com.fenrevo.vip.core.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreFragment_MembersInjector implements MembersInjector<ExploreFragment> {
  private final Provider<Preferences> dataStoreProvider;

  public ExploreFragment_MembersInjector(Provider<Preferences> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<ExploreFragment> create(Provider<Preferences> dataStoreProvider) {
    return new ExploreFragment_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(ExploreFragment instance) {
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectDataStore(ExploreFragment instance, Preferences dataStore) {
    // The field is assigned directly, so dataStore must be visible in this package, and any
    // previous value is replaced.
    instance.dataStore = dataStore;
  }
}
