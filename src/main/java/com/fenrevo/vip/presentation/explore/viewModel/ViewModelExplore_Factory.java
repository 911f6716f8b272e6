/*
 * Creates ViewModelExplore objects from two providers, one for ApiManger and one for the
 * Application. create wraps the providers in a factory. get resolves both providers and forwards
 * the values to newInstance, which calls the constructor.
 */
package com.fenrevo.vip.presentation.explore.viewModel;

import android.app.Application;

import com.fenrevo.vip.remote.ApiManger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelExplore_Factory implements Factory<ViewModelExplore> {
  private final Provider<ApiManger> apiServicesImplProvider;

  private final Provider<Application> appContextProvider;

  public ViewModelExplore_Factory(Provider<ApiManger> apiServicesImplProvider,
      Provider<Application> appContextProvider) {
    this.apiServicesImplProvider = apiServicesImplProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ViewModelExplore get() {
    // The argument order must match the constructor: ApiManger first, then Application. Both
    // providers are read on every call.
    return newInstance(apiServicesImplProvider.get(), appContextProvider.get());
  }

  public static ViewModelExplore_Factory create(Provider<ApiManger> apiServicesImplProvider,
      Provider<Application> appContextProvider) {
    return new ViewModelExplore_Factory(apiServicesImplProvider, appContextProvider);
  }

  /**
   * Lets callers build the view model straight from already resolved values, skipping the
   * providers.
   */
  public static ViewModelExplore newInstance(ApiManger apiServicesImpl, Application appContext) {
    return new ViewModelExplore(apiServicesImpl, appContext);
  }
}
