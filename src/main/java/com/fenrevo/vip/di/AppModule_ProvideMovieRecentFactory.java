/*
 * Supplies MovieRecentDoa: get resolves the RoomDataBase through dbProvider and delegates to
 * AppModule.provideMovieRecent, with no caching in this factory.
 */
package com.fenrevo.vip.di;

import com.fenrevo.vip.local.RoomDataBase;
import com.fenrevo.vip.local.doa.MovieRecentDoa;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideMovieRecentFactory implements Factory<MovieRecentDoa> {
  private final Provider<RoomDataBase> dbProvider;

  public AppModule_ProvideMovieRecentFactory(Provider<RoomDataBase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MovieRecentDoa get() {
    return provideMovieRecent(dbProvider.get());
  }

  public static AppModule_ProvideMovieRecentFactory create(Provider<RoomDataBase> dbProvider) {
    // create returns a fresh factory each time, while the static provideMovieRecent can be called
    // directly with a database, skipping the provider.
    return new AppModule_ProvideMovieRecentFactory(dbProvider);
  }

  public static MovieRecentDoa provideMovieRecent(RoomDataBase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMovieRecent(db));
  }
}
