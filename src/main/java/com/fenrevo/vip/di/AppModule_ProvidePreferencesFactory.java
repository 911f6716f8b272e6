/*
 * Dagger factory that builds Preferences from a Context: get fetches the context from
 * appContextProvider and passes it to AppModule.providePreferences, returning that call's result
 * each time.
 */
package com.fenrevo.vip.di;

import android.content.Context;

import com.fenrevo.vip.core.utils.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidePreferencesFactory implements Factory<Preferences> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvidePreferencesFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Preferences get() {
    return providePreferences(appContextProvider.get());
  }

  public static AppModule_ProvidePreferencesFactory create(Provider<Context> appContextProvider) {
    // create wraps the given provider without calling it; the context is only requested when get
    // runs.
    return new AppModule_ProvidePreferencesFactory(appContextProvider);
  }

  public static Preferences providePreferences(Context appContext) {
    // A null Preferences from the module is rejected with NullPointerException rather than
    // injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePreferences(appContext));
  }
}
