/*
 * Fills the Preferences field of a SearchTvFragment: injectMembers pulls one value from the stored
 * provider and hands it to injectDataStore, which assigns it directly.
 */
package com.fenrevo.vip.presentation.tv.search;

import com.fenrevo.vip.core.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchTvFragment_MembersInjector implements MembersInjector<SearchTvFragment> {
  private final Provider<Preferences> dataStoreProvider;

  public SearchTvFragment_MembersInjector(Provider<Preferences> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<SearchTvFragment> create(
      Provider<Preferences> dataStoreProvider) {
    return new SearchTvFragment_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(SearchTvFragment instance) {
    // The provider is asked again on every injection, so whether fragments share one Preferences
    // depends on how it is bound.
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectDataStore(SearchTvFragment instance, Preferences dataStore) {
    // This is a direct field write, so dataStore must not be private.
    instance.dataStore = dataStore;
  }
}
