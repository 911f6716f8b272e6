package com.fenrevo.vip.presentation.explore.movies;

import com.fenrevo.vip.core.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the dataStore field of an already created MoviesFragment. injectMembers gets a Preferences
 * from the provider and passes it to the static injectDataStore, which assigns the field directly.
 */
public final class MoviesFragment_MembersInjector implements MembersInjector<MoviesFragment> {
  private final Provider<Preferences> dataStoreProvider;

  public MoviesFragment_MembersInjector(Provider<Preferences> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<MoviesFragment> create(
      Provider<Preferences> dataStoreProvider) {
    return new MoviesFragment_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(MoviesFragment instance) {
    // The provider is queried on each call, so every injected fragment triggers one get on it.
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectDataStore(MoviesFragment instance, Preferences dataStore) {
    // The field is written directly, so it cannot be private and holds null until this runs.
    instance.dataStore = dataStore;
  }
}
