/*
 * Makes ViewModelMovies available to Hilt. BindsModule binds it into the androidx ViewModel map
 * under its fully qualified class name, and KeyModule adds that name to the key set.
 */
package com.fenrevo.vip.presentation.moviesDetail.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ViewModelMovies_HiltModules {
  private ViewModelMovies_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string in KeyModule.provide must match character for character.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.fenrevo.vip.presentation.moviesDetail.viewModel.ViewModelMovies")
    public abstract ViewModel binds(ViewModelMovies vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * A set contribution, so the name sits beside the other ViewModels' names instead of replacing
     * them.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.fenrevo.vip.presentation.moviesDetail.viewModel.ViewModelMovies";
    }
  }
}
