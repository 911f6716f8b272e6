/*
 * Supplies the String that ViewModelMovies_HiltModules.KeyModule.provide returns, through one
 * lazily created factory instance.
 */
package com.fenrevo.vip.local;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelMovies_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModelMovies_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single instance that the holder class creates on first access.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null key from provide throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ViewModelMovies_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ViewModelMovies_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelMovies_HiltModules_KeyModule_ProvideFactory();
  }
}
