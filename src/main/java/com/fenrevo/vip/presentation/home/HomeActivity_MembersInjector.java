package com.fenrevo.vip.presentation.home;

import com.fenrevo.vip.core.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the dataStore field of an already created HomeActivity. injectMembers pulls a Preferences
 * from the provider and passes it to the static injectDataStore, which assigns the field.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<Preferences> dataStoreProvider;

  public HomeActivity_MembersInjector(Provider<Preferences> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<Preferences> dataStoreProvider) {
    return new HomeActivity_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The provider is read once per injection call.
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectDataStore(HomeActivity instance, Preferences dataStore) {
    // This is a direct field write, so dataStore cannot be private and is null before injection.
    instance.dataStore = dataStore;
  }
}
