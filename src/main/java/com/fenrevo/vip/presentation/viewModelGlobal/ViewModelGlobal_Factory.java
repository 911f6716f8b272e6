/*
 * Builds ViewModelGlobal objects for Dagger. The four providers are captured once at construction.
 * Each get() call pulls one value from each provider in a fixed order and passes them to
 * newInstance, which calls the constructor. The static create and newInstance let callers build
 * the factory or the view model without first holding a factory.
 */
package com.fenrevo.vip.presentation.viewModelGlobal;

import android.app.Application;

import com.fenrevo.vip.core.utils.Preferences;
import com.fenrevo.vip.remote.ApiManger;
import com.fenrevo.vip.remote.api.ApiServicesImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelGlobal_Factory implements Factory<ViewModelGlobal> {
  /**
   * The providers are final and set once in the constructor; the factory only reads them
   * afterwards.
   */
  private final Provider<ApiManger> apiMangerProvider;

  private final Provider<Preferences> dataStoreProvider;

  private final Provider<ApiServicesImpl> apiServicesImplProvider;

  private final Provider<Application> appContextProvider;

  public ViewModelGlobal_Factory(Provider<ApiManger> apiMangerProvider,
      Provider<Preferences> dataStoreProvider, Provider<ApiServicesImpl> apiServicesImplProvider,
      Provider<Application> appContextProvider) {
    this.apiMangerProvider = apiMangerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.apiServicesImplProvider = apiServicesImplProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ViewModelGlobal get() {
    // Each provider is asked once per call, left to right; if one throws, the later ones are not
    // asked and no view model is built.
    return newInstance(apiMangerProvider.get(), dataStoreProvider.get(), apiServicesImplProvider.get(), appContextProvider.get());
  }

  public static ViewModelGlobal_Factory create(Provider<ApiManger> apiMangerProvider,
      Provider<Preferences> dataStoreProvider, Provider<ApiServicesImpl> apiServicesImplProvider,
      Provider<Application> appContextProvider) {
    return new ViewModelGlobal_Factory(apiMangerProvider, dataStoreProvider, apiServicesImplProvider, appContextProvider);
  }

  public static ViewModelGlobal newInstance(ApiManger apiManger, Preferences dataStore,
      ApiServicesImpl apiServicesImpl, Application appContext) {
    // Nothing is cached here, so every call constructs a new ViewModelGlobal.
    return new ViewModelGlobal(apiManger, dataStore, apiServicesImpl, appContext);
  }
}
