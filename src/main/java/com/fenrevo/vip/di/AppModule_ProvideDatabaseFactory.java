/*
 * Supplies the RoomDataBase by passing the Application from appProvider to
 * AppModule.provideDatabase.
 */
package com.fenrevo.vip.di;

import android.app.Application;

import com.fenrevo.vip.local.RoomDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideDatabaseFactory implements Factory<RoomDataBase> {
  private final Provider<Application> appProvider;

  public AppModule_ProvideDatabaseFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public RoomDataBase get() {
    // Holds no cache: each get fetches the Application again and calls provideDatabase anew.
    return provideDatabase(appProvider.get());
  }

  public static AppModule_ProvideDatabaseFactory create(Provider<Application> appProvider) {
    return new AppModule_ProvideDatabaseFactory(appProvider);
  }

  public static RoomDataBase provideDatabase(Application app) {
    // Rejects a null from the module with NullPointerException rather than passing it on.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDatabase(app));
  }
}
