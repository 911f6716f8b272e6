/*
 * Dagger factory for a CoroutineScope with no dependencies: create returns one shared factory, and
 * get calls AppModule on every call without caching and throws if the module returns null.
 */
package com.fenrevo.vip.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideCoroutineScope();
  }

  public static AppModule_ProvideCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideCoroutineScope() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCoroutineScope());
  }

  // The nested holder class delays building INSTANCE until create first touches it.
  private static final class InstanceHolder {
    private static final AppModule_ProvideCoroutineScopeFactory INSTANCE = new AppModule_ProvideCoroutineScopeFactory();
  }
}
