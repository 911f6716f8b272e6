/*
 * Gives a SettingsTvActivity its dataStore field from a Preferences provider kept since
 * construction. Each injectMembers call fetches a value from that provider and passes it to the
 * static injectDataStore.
 */
package com.fenrevo.vip.presentation.tv;

import com.fenrevo.vip.core.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsTvActivity_MembersInjector implements MembersInjector<SettingsTvActivity> {
  private final Provider<Preferences> dataStoreProvider;

  public SettingsTvActivity_MembersInjector(Provider<Preferences> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<SettingsTvActivity> create(
      Provider<Preferences> dataStoreProvider) {
    return new SettingsTvActivity_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(SettingsTvActivity instance) {
    injectDataStore(instance, dataStoreProvider.get());
  }

  /**
   * Code that already holds a Preferences can call this directly.
   */
  public static void injectDataStore(SettingsTvActivity instance, Preferences dataStore) {
    // The plain field write requires dataStore to be non-private and replaces any value set
    // earlier.
    instance.dataStore = dataStore;
  }
}
