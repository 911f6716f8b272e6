package com.fenrevo.vip.presentation;

import com.fenrevo.vip.core.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the dataStore field of an already constructed SplashScrean. injectMembers takes a
 * Preferences from the provider and hands it to the static injectDataStore, which does the plain
 * field assignment.
 */
public final class SplashScrean_MembersInjector implements MembersInjector<SplashScrean> {
  private final Provider<Preferences> dataStoreProvider;

  public SplashScrean_MembersInjector(Provider<Preferences> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<SplashScrean> create(
      Provider<Preferences> dataStoreProvider) {
    return new SplashScrean_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(SplashScrean instance) {
    // The provider is read on each injection, so injecting two screens asks the provider twice.
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectDataStore(SplashScrean instance, Preferences dataStore) {
    // This is a direct field write, so dataStore cannot be private and stays null until injection
    // runs.
    instance.dataStore = dataStore;
  }
}
