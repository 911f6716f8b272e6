/*
 * Sets the dataStore field of a CategoryFragment from the Preferences provider passed to the
 * constructor. injectMembers takes one value from the provider per call and delegates the write to
 * the static injectDataStore.
 */
package com.fenrevo.vip.presentation.tv.explore;

import com.fenrevo.vip.core.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<Preferences> dataStoreProvider;

  public CategoryFragment_MembersInjector(Provider<Preferences> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<CategoryFragment> create(Provider<Preferences> dataStoreProvider) {
    return new CategoryFragment_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectDataStore(CategoryFragment instance, Preferences dataStore) {
    // This writes the field directly, so dataStore cannot be private, and repeating the call
    // replaces the earlier value.
    instance.dataStore = dataStore;
  }
}
