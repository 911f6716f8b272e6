/*
 * Creates ViewModelMoviesDetail from an ApiManger, a Preferences store and the Application, each
 * held as a Provider. Dagger wires the providers through create, then calls get for each instance.
 * get resolves the three dependencies and hands them to newInstance, which alone invokes the
 * constructor.
 */
package com.fenrevo.vip.presentation.moviesDetail.viewModel;

import android.app.Application;

import com.fenrevo.vip.core.utils.Preferences;
import com.fenrevo.vip.remote.ApiManger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelMoviesDetail_Factory implements Factory<ViewModelMoviesDetail> {
  private final Provider<ApiManger> apiServicesImplProvider;

  private final Provider<Preferences> dataStoreProvider;

  private final Provider<Application> appContextProvider;

  public ViewModelMoviesDetail_Factory(Provider<ApiManger> apiServicesImplProvider,
      Provider<Preferences> dataStoreProvider, Provider<Application> appContextProvider) {
    this.apiServicesImplProvider = apiServicesImplProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ViewModelMoviesDetail get() {
    // Providers are resolved on every call, so sharing of the three dependencies between
    // ViewModels depends on their bindings' scopes.
    return newInstance(apiServicesImplProvider.get(), dataStoreProvider.get(), appContextProvider.get());
  }

  public static ViewModelMoviesDetail_Factory create(
      Provider<ApiManger> apiServicesImplProvider, Provider<Preferences> dataStoreProvider,
      Provider<Application> appContextProvider) {
    return new ViewModelMoviesDetail_Factory(apiServicesImplProvider, dataStoreProvider, appContextProvider);
  }

  // Static so the constructor call sits in one place and can run without a factory instance.
  public static ViewModelMoviesDetail newInstance(ApiManger apiServicesImpl, Preferences dataStore,
      Application appContext) {
    return new ViewModelMoviesDetail(apiServicesImpl, dataStore, appContext);
  }
}
