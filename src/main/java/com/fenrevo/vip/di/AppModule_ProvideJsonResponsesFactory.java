/*
 * Dagger factory for JsonResponses that asks contextProvider for a Context on each get and hands
 * it to AppModule.provideJsonResponses; the result is not cached here.
 */
package com.fenrevo.vip.di;

import android.content.Context;

import com.fenrevo.vip.core.utils.JsonResponses;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideJsonResponsesFactory implements Factory<JsonResponses> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideJsonResponsesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public JsonResponses get() {
    return provideJsonResponses(contextProvider.get());
  }

  public static AppModule_ProvideJsonResponsesFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideJsonResponsesFactory(contextProvider);
  }

  public static JsonResponses provideJsonResponses(Context context) {
    // A null result from the module becomes a NullPointerException here, so get never returns a
    // null JsonResponses.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideJsonResponses(context));
  }
}
