/*
 * Creates ApiManger objects by fetching a UseCase from the stored provider on each get() call and
 * passing it to the ApiManger constructor.
 */
package com.fenrevo.vip.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiManger_Factory implements Factory<ApiManger> {
  private final Provider<UseCase> useCaseProvider;

  public ApiManger_Factory(Provider<UseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ApiManger get() {
    return newInstance(useCaseProvider.get());
  }

  public static ApiManger_Factory create(Provider<UseCase> useCaseProvider) {
    return new ApiManger_Factory(useCaseProvider);
  }

  public static ApiManger newInstance(UseCase useCase) {
    // Lets a caller that already holds a UseCase build an ApiManger without going through a
    // provider.
    return new ApiManger(useCase);
  }
}
