/*
 * Fills the dataStore field of HomeFragment with a Preferences instance taken from a Provider each
 * time injectMembers runs.
 */
package com.fenrevo.vip.presentation.homePage;

import com.fenrevo.vip.core.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<Preferences> dataStoreProvider;

  public HomeFragment_MembersInjector(Provider<Preferences> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<Preferences> dataStoreProvider) {
    return new HomeFragment_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The provider is asked on every injection, so whether fragments share one Preferences depends
    // on how that binding is scoped.
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectDataStore(HomeFragment instance, Preferences dataStore) {
    // Assigns the field directly, so dataStore must stay visible to this package and not final in
    // HomeFragment.
    instance.dataStore = dataStore;
  }
}
