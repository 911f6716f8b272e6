/*
 * Supplies MovieFavoritesDoa to Dagger by taking the database from dbProvider at each get and
 * passing it to AppModule.provideMovieFavorites; whether the same database comes back each time
 * depends on how dbProvider is bound.
 */
package com.fenrevo.vip.di;

import com.fenrevo.vip.local.RoomDataBase;
import com.fenrevo.vip.local.doa.MovieFavoritesDoa;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideMovieFavoritesFactory implements Factory<MovieFavoritesDoa> {
  private final Provider<RoomDataBase> dbProvider;

  public AppModule_ProvideMovieFavoritesFactory(Provider<RoomDataBase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MovieFavoritesDoa get() {
    return provideMovieFavorites(dbProvider.get());
  }

  public static AppModule_ProvideMovieFavoritesFactory create(Provider<RoomDataBase> dbProvider) {
    return new AppModule_ProvideMovieFavoritesFactory(dbProvider);
  }

  public static MovieFavoritesDoa provideMovieFavorites(RoomDataBase db) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMovieFavorites(db));
  }
}
