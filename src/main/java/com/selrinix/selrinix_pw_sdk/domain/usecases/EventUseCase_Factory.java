/*
 * Creates EventUseCase instances for injection: each get call fetches a ModuleRepository from the
 * stored provider and constructs a new EventUseCase around it, so this factory never reuses an
 * instance.
 */
package com.selrinix.selrinix_pw_sdk.domain.usecases;

import com.selrinix.selrinix_pw_sdk.data.repository.ModuleRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EventUseCase_Factory implements Factory<EventUseCase> {
  private final Provider<ModuleRepository> repositoryProvider;

  public EventUseCase_Factory(Provider<ModuleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EventUseCase get() {
    // The repository is resolved only when a use case is requested, not when the factory is built.
    return newInstance(repositoryProvider.get());
  }

  public static EventUseCase_Factory create(
      javax.inject.Provider<ModuleRepository> repositoryProvider) {
    // Converts the javax.inject provider so the constructor needs only Dagger's Provider type.
    return new EventUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static EventUseCase_Factory create(Provider<ModuleRepository> repositoryProvider) {
    return new EventUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case straight from a repository, bypassing the provider.
   */
  public static EventUseCase newInstance(ModuleRepository repository) {
    return new EventUseCase(repository);
  }
}
