/*
 * Creates SendLoadUseCase objects for injection, resolving a ModuleRepository from its provider
 * inside get and handing it to the constructor through newInstance.
 */
package com.selrinix.selrinix_pw_sdk.domain.usecases;

import com.selrinix.selrinix_pw_sdk.data.repository.ModuleRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SendLoadUseCase_Factory implements Factory<SendLoadUseCase> {
  private final Provider<ModuleRepository> repositoryProvider;

  public SendLoadUseCase_Factory(Provider<ModuleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendLoadUseCase get() {
    // The repository lookup runs on each call, so a failing provider surfaces here rather than
    // when the factory is created.
    return newInstance(repositoryProvider.get());
  }

  public static SendLoadUseCase_Factory create(
      javax.inject.Provider<ModuleRepository> repositoryProvider) {
    // Converts a javax.inject provider into Dagger's Provider before construction.
    return new SendLoadUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static SendLoadUseCase_Factory create(Provider<ModuleRepository> repositoryProvider) {
    return new SendLoadUseCase_Factory(repositoryProvider);
  }

  public static SendLoadUseCase newInstance(ModuleRepository repository) {
    return new SendLoadUseCase(repository);
  }
}
