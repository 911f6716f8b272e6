/*
 * Creates this package's ViewModel from an Application provider and a Preferences provider. create
 * wraps the providers. get reads both and forwards the values to newInstance, which calls the
 * two-argument constructor.
 */
package com.fenrevo.vip.presentation.home;

import android.app.Application;

import com.fenrevo.vip.core.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModel_Factory implements Factory<ViewModel> {
  private final Provider<Application> appContextProvider;

  private final Provider<Preferences> dataStoreProvider;

  public ViewModel_Factory(Provider<Application> appContextProvider,
      Provider<Preferences> dataStoreProvider) {
    this.appContextProvider = appContextProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ViewModel get() {
    // The arguments follow the constructor's order, Application then Preferences, and both
    // providers are queried on every call.
    return newInstance(appContextProvider.get(), dataStoreProvider.get());
  }

  public static ViewModel_Factory create(Provider<Application> appContextProvider,
      Provider<Preferences> dataStoreProvider) {
    return new ViewModel_Factory(appContextProvider, dataStoreProvider);
  }

  /**
   * Builds the view model from values that are already resolved, without going through the
   * providers.
   */
  public static ViewModel newInstance(Application appContext, Preferences dataStore) {
    return new ViewModel(appContext, dataStore);
  }
}
