/*
 * Builds ViewModelMovies from an ApiManger, a Preferences store and the Application, each taken
 * from a Provider. create wires the providers once, and get resolves all three on each call before
 * newInstance runs the constructor. The wiring matches ViewModelMoviesDetail_Factory but targets a
 * different ViewModel.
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
public final class ViewModelMovies_Factory implements Factory<ViewModelMovies> {
  private final Provider<ApiManger> apiServicesImplProvider;

  private final Provider<Preferences> dataStoreProvider;

  private final Provider<Application> appContextProvider;

  public ViewModelMovies_Factory(Provider<ApiManger> apiServicesImplProvider,
      Provider<Preferences> dataStoreProvider, Provider<Application> appContextProvider) {
    this.apiServicesImplProvider = apiServicesImplProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ViewModelMovies get() {
    // Nothing is cached here, so each get returns a new ViewModelMovies.
    return newInstance(apiServicesImplProvider.get(), dataStoreProvider.get(), appContextProvider.get());
  }

  public static ViewModelMovies_Factory create(Provider<ApiManger> apiServicesImplProvider,
      Provider<Preferences> dataStoreProvider, Provider<Application> appContextProvider) {
    return new ViewModelMovies_Factory(apiServicesImplProvider, dataStoreProvider, appContextProvider);
  }

  // Static so callers holding resolved values can build the ViewModel without a factory.
  public static ViewModelMovies newInstance(ApiManger apiServicesImpl, Preferences dataStore,
      Application appContext) {
    return new ViewModelMovies(apiServicesImpl, dataStore, appContext);
  }
}
