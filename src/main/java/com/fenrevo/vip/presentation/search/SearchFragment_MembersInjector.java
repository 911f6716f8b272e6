/*
 * Fills the dataStore field of a SearchFragment with a Preferences value from the provider held
 * since construction. injectMembers asks the provider for a value on each call and passes it to
 * the static injectDataStore.
 */
package com.fenrevo.vip.presentation.search;

import com.fenrevo.vip.core.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<Preferences> dataStoreProvider;

  public SearchFragment_MembersInjector(Provider<Preferences> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<Preferences> dataStoreProvider) {
    return new SearchFragment_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    injectDataStore(instance, dataStoreProvider.get());
  }

  /**
   * Callers that already hold a Preferences can use this directly, without a provider.
   */
  public static void injectDataStore(SearchFragment instance, Preferences dataStore) {
    // This is a direct field write, so dataStore cannot be private, and any earlier value is
    // overwritten.
    instance.dataStore = dataStore;
  }
}
