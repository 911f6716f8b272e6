/*
 * Builds the home-page ViewModel from five dependencies, each drawn from its own Provider. Dagger
 * calls create once to wire the providers, then calls get for every new instance. get resolves all
 * five providers and passes them to newInstance, which holds the only constructor call.
 */
package com.fenrevo.vip.presentation.homePage.viewModel;

import android.app.Application;

import com.fenrevo.vip.core.utils.Preferences;
import com.fenrevo.vip.local.reposter.MovieRep;
import com.fenrevo.vip.remote.ApiManger;
import com.fenrevo.vip.remote.api.ApiServicesImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModel_Factory implements Factory<ViewModel> {
  // The field names don't follow their types: this one supplies ApiManger, while
  // apiServicesProvider supplies ApiServicesImpl.
  private final Provider<ApiManger> apiServicesImplProvider;

  private final Provider<ApiServicesImpl> apiServicesProvider;

  private final Provider<MovieRep> localServicesProvider;

  private final Provider<Application> appContextProvider;

  private final Provider<Preferences> dataStoreProvider;

  public ViewModel_Factory(Provider<ApiManger> apiServicesImplProvider,
      Provider<ApiServicesImpl> apiServicesProvider,
      Provider<MovieRep> localServicesProvider, Provider<Application> appContextProvider,
      Provider<Preferences> dataStoreProvider) {
    this.apiServicesImplProvider = apiServicesImplProvider;
    this.apiServicesProvider = apiServicesProvider;
    this.localServicesProvider = localServicesProvider;
    this.appContextProvider = appContextProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ViewModel get() {
    // Providers are resolved in constructor order on each call and nothing is cached here, so
    // every get yields a fresh ViewModel.
    return newInstance(apiServicesImplProvider.get(), apiServicesProvider.get(), localServicesProvider.get(), appContextProvider.get(), dataStoreProvider.get());
  }

  public static ViewModel_Factory create(Provider<ApiManger> apiServicesImplProvider,
      Provider<ApiServicesImpl> apiServicesProvider,
      Provider<MovieRep> localServicesProvider, Provider<Application> appContextProvider,
      Provider<Preferences> dataStoreProvider) {
    return new ViewModel_Factory(apiServicesImplProvider, apiServicesProvider, localServicesProvider, appContextProvider, dataStoreProvider);
  }

  // Static so a ViewModel can be built from values already resolved, without holding a factory
  // instance.
  public static ViewModel newInstance(ApiManger apiServicesImpl, ApiServicesImpl apiServices,
      MovieRep localServices, Application appContext, Preferences dataStore) {
    return new ViewModel(apiServicesImpl, apiServices, localServices, appContext, dataStore);
  }
}
