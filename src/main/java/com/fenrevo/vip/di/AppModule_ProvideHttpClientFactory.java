/*
 * Supplies the HttpClient from AppModule.provideHttpClient and takes no inputs, so one shared
 * factory instance serves every caller.
 */
package com.fenrevo.vip.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideHttpClientFactory implements Factory<HttpClient> {
  @Override
  public HttpClient get() {
    return provideHttpClient();
  }

  public static AppModule_ProvideHttpClientFactory create() {
    // The holder class creates the single factory on first use of create.
    return InstanceHolder.INSTANCE;
  }

  public static HttpClient provideHttpClient() {
    // Each call asks the module for a client, and a null result throws.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHttpClient());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideHttpClientFactory INSTANCE = new AppModule_ProvideHttpClientFactory();
  }
}
