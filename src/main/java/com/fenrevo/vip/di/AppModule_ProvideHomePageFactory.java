/*
 * Dagger factory that supplies HomeMoviesDoa: each get pulls a RoomDataBase from dbProvider and
 * passes it to AppModule.provideHomePage.
 */
package com.fenrevo.vip.di;

import com.fenrevo.vip.local.RoomDataBase;
import com.fenrevo.vip.local.doa.HomeMoviesDoa;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideHomePageFactory implements Factory<HomeMoviesDoa> {
  private final Provider<RoomDataBase> dbProvider;

  public AppModule_ProvideHomePageFactory(Provider<RoomDataBase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public HomeMoviesDoa get() {
    return provideHomePage(dbProvider.get());
  }

  public static AppModule_ProvideHomePageFactory create(Provider<RoomDataBase> dbProvider) {
    // create returns a new factory on each call; it stores the provider without calling it.
    return new AppModule_ProvideHomePageFactory(dbProvider);
  }

  public static HomeMoviesDoa provideHomePage(RoomDataBase db) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHomePage(db));
  }
}
