/*
 * Builds viewModelSearch instances for Dagger from an ApiManger and the Application. get pulls one
 * value from each provider and hands both to newInstance, so every call constructs a new view
 * model. create only wraps the providers and constructs nothing.
 */
package com.fenrevo.vip.presentation.search.ViewModel;

import android.app.Application;

import com.fenrevo.vip.remote.ApiManger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class viewModelSearch_Factory implements Factory<viewModelSearch> {
  private final Provider<ApiManger> apiServicesImplProvider;

  private final Provider<Application> appContextProvider;

  public viewModelSearch_Factory(Provider<ApiManger> apiServicesImplProvider,
      Provider<Application> appContextProvider) {
    this.apiServicesImplProvider = apiServicesImplProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public viewModelSearch get() {
    // The arguments are fetched in constructor order: the API object first, then the Application.
    return newInstance(apiServicesImplProvider.get(), appContextProvider.get());
  }

  public static viewModelSearch_Factory create(Provider<ApiManger> apiServicesImplProvider,
      Provider<Application> appContextProvider) {
    return new viewModelSearch_Factory(apiServicesImplProvider, appContextProvider);
  }

  public static viewModelSearch newInstance(ApiManger apiServicesImpl, Application appContext) {
    return new viewModelSearch(apiServicesImpl, appContext);
  }
}
