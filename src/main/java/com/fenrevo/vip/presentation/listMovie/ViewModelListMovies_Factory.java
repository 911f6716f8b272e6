/*
 * Builds ViewModelListMovies from an ApiManger and the Application, each taken from a Provider.
 * create wires the providers once. get then resolves both and delegates to newInstance for every
 * new ViewModel.
 */
package com.fenrevo.vip.presentation.listMovie;

import android.app.Application;

import com.fenrevo.vip.remote.ApiManger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelListMovies_Factory implements Factory<ViewModelListMovies> {
  private final Provider<ApiManger> apiServicesImplProvider;

  private final Provider<Application> appContextProvider;

  public ViewModelListMovies_Factory(Provider<ApiManger> apiServicesImplProvider,
      Provider<Application> appContextProvider) {
    this.apiServicesImplProvider = apiServicesImplProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ViewModelListMovies get() {
    // Both providers are queried on each call, so this factory never reuses a ViewModel.
    return newInstance(apiServicesImplProvider.get(), appContextProvider.get());
  }

  public static ViewModelListMovies_Factory create(
      Provider<ApiManger> apiServicesImplProvider, Provider<Application> appContextProvider) {
    return new ViewModelListMovies_Factory(apiServicesImplProvider, appContextProvider);
  }

  // Static entry point that builds the ViewModel from values already in hand, keeping the
  // constructor call in one place.
  public static ViewModelListMovies newInstance(ApiManger apiServicesImpl, Application appContext) {
    return new ViewModelListMovies(apiServicesImpl, appContext);
  }
}
