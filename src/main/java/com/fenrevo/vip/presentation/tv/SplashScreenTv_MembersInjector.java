/*
 * Fills the dataStore field of a SplashScreenTv with a Preferences value. injectMembers asks the
 * stored provider for a value on each call and passes it through the static injectDataStore.
 */
package com.fenrevo.vip.presentation.tv;

import com.fenrevo.vip.core.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenTv_MembersInjector implements MembersInjector<SplashScreenTv> {
  private final Provider<Preferences> dataStoreProvider;

  public SplashScreenTv_MembersInjector(Provider<Preferences> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<SplashScreenTv> create(Provider<Preferences> dataStoreProvider) {
    return new SplashScreenTv_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(SplashScreenTv instance) {
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectDataStore(SplashScreenTv instance, Preferences dataStore) {
    // A direct assignment, so dataStore must be package-visible, and an earlier value is
    // overwritten.
    instance.dataStore = dataStore;
  }
}
