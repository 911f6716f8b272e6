/*
 * Provides the ViewModelExplore key string through the Factory interface, using one shared factory
 * instance held lazily in InstanceHolder.
 */
package com.fenrevo.vip.presentation.explore.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelExplore_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModelExplore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null; KeyModule.provide returns
    // a constant literal, so the check always passes here.
    return Preconditions.checkNotNullFromProvides(ViewModelExplore_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ViewModelExplore_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelExplore_HiltModules_KeyModule_ProvideFactory();
  }
}
