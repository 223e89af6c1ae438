/*
 * Supplies GetTokenUseCase objects: get obtains a ModuleRepository from the stored provider and
 * wraps it in a new use case on every call, so repeated injections get separate instances.
 */
package com.selrinix.selrinix_pw_sdk.domain.usecases;

import com.selrinix.selrinix_pw_sdk.data.repository.ModuleRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetTokenUseCase_Factory implements Factory<GetTokenUseCase> {
  private final Provider<ModuleRepository> repositoryProvider;

  public GetTokenUseCase_Factory(Provider<ModuleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTokenUseCase get() {
    // The repository is fetched only here, not when the factory is constructed.
    return newInstance(repositoryProvider.get());
  }

  public static GetTokenUseCase_Factory create(
      javax.inject.Provider<ModuleRepository> repositoryProvider) {
    // Converts a javax.inject provider before delegating to the constructor.
    return new GetTokenUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetTokenUseCase_Factory create(Provider<ModuleRepository> repositoryProvider) {
    return new GetTokenUseCase_Factory(repositoryProvider);
  }

  public static GetTokenUseCase newInstance(ModuleRepository repository) {
    return new GetTokenUseCase(repository);
  }
}
