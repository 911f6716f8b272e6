/*
 * Supplies a SettingsFragment's dataStore field from a Preferences provider. injectMembers draws a
 * fresh value from the provider each time it runs and delegates the assignment to the static
 * injectDataStore.
 */
package com.fenrevo.vip.presentation.settings;

import com.fenrevo.vip.core.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<Preferences> dataStoreProvider;

  public SettingsFragment_MembersInjector(Provider<Preferences> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<Preferences> dataStoreProvider) {
    return new SettingsFragment_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectDataStore(SettingsFragment instance, Preferences dataStore) {
    // This is a plain field write, so dataStore cannot be private, and calling it again replaces
    // the earlier value.
    instance.dataStore = dataStore;
  }
}
