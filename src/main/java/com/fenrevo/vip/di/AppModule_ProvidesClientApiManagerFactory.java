/*
 * Dagger factory for ApiManager, built from an HttpClient, JsonResponses, Preferences and an
 * application Context. create only stores the four providers; get resolves them in that order and
 * passes them to AppModule.providesClientApiManager, so each get yields whatever the module builds
 * at that moment.
 */
package com.fenrevo.vip.di;

import android.content.Context;

import com.fenrevo.vip.core.utils.JsonResponses;
import com.fenrevo.vip.core.utils.Preferences;
import com.fenrevo.vip.remote.api.ApiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidesClientApiManagerFactory implements Factory<ApiManager> {
  private final Provider<HttpClient> clientProvider;

  private final Provider<JsonResponses> jsonResponsesProvider;

  private final Provider<Preferences> preferenceProvider;

  private final Provider<Context> appContextProvider;

  public AppModule_ProvidesClientApiManagerFactory(Provider<HttpClient> clientProvider,
      Provider<JsonResponses> jsonResponsesProvider, Provider<Preferences> preferenceProvider,
      Provider<Context> appContextProvider) {
    this.clientProvider = clientProvider;
    this.jsonResponsesProvider = jsonResponsesProvider;
    this.preferenceProvider = preferenceProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ApiManager get() {
    // Java evaluates these get calls left to right, so clientProvider is asked first and
    // appContextProvider last; an exception from one leaves the later ones unresolved.
    return providesClientApiManager(clientProvider.get(), jsonResponsesProvider.get(), preferenceProvider.get(), appContextProvider.get());
  }

  public static AppModule_ProvidesClientApiManagerFactory create(
      Provider<HttpClient> clientProvider, Provider<JsonResponses> jsonResponsesProvider,
      Provider<Preferences> preferenceProvider, Provider<Context> appContextProvider) {
    return new AppModule_ProvidesClientApiManagerFactory(clientProvider, jsonResponsesProvider, preferenceProvider, appContextProvider);
  }

  public static ApiManager providesClientApiManager(HttpClient client, JsonResponses jsonResponses,
      Preferences preference, Context appContext) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesClientApiManager(client, jsonResponses, preference, appContext));
  }
}
