/*
 * Registers ViewModelGlobal with Hilt's view-model lookup: KeyModule adds its class name to the
 * key set, and BindsModule puts the instance into the map under that same name.
 */
package com.fenrevo.vip.presentation.viewModelGlobal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ViewModelGlobal_HiltModules {

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must equal the StringKey in BindsModule, or the key-set entry and the map
      // entry will not match.
      return "com.fenrevo.vip.presentation.viewModelGlobal.ViewModelGlobal";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.fenrevo.vip.presentation.viewModelGlobal.ViewModelGlobal")
    public abstract ViewModel binds(ViewModelGlobal viewModel);
  }

  /**
   * The private constructor keeps this class from being instantiated; it only groups the two
   * nested modules.
   */
  private ViewModelGlobal_HiltModules() {
  }
}
