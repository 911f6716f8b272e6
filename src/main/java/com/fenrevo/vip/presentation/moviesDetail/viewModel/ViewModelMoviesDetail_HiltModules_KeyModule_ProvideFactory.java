/*
 * Feeds the ViewModelMoviesDetail key string to Dagger through a stateless factory shared as a
 * single instance created on first use.
 */
package com.fenrevo.vip.presentation.moviesDetail.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelMoviesDetail_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModelMoviesDetail_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Checks the result of KeyModule.provide and throws on null instead of passing it on.
    return Preconditions.checkNotNullFromProvides(ViewModelMoviesDetail_HiltModules.KeyModule.provide());
  }

  // Holder idiom: INSTANCE is created when create first reads it, and class loading makes it a
  // single object.
  private static final class InstanceHolder {
    private static final ViewModelMoviesDetail_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelMoviesDetail_HiltModules_KeyModule_ProvideFactory();
  }
}
