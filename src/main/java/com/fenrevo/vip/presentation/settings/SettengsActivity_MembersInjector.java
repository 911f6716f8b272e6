/*
 * Sets the dataStore field of a SettengsActivity from a Preferences provider held since
 * construction. injectMembers fetches one value per call and routes it through the static
 * injectDataStore.
 */
package com.fenrevo.vip.presentation.settings;

import com.fenrevo.vip.core.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettengsActivity_MembersInjector implements MembersInjector<SettengsActivity> {
  private final Provider<Preferences> dataStoreProvider;

  public SettengsActivity_MembersInjector(Provider<Preferences> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<SettengsActivity> create(
      Provider<Preferences> dataStoreProvider) {
    return new SettengsActivity_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(SettengsActivity instance) {
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectDataStore(SettengsActivity instance, Preferences dataStore) {
    // Assigns the field directly, so dataStore must be reachable from this package, and any value
    // already there is replaced.
    instance.dataStore = dataStore;
  }
}
