/*
 * Produces PaymentYapeUseCase objects: get resolves a ModuleRepository from the held provider and
 * passes it to newInstance, which calls the constructor.
 */
package com.selrinix.selrinix_pw_sdk.domain.usecases;

import com.selrinix.selrinix_pw_sdk.data.repository.ModuleRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PaymentYapeUseCase_Factory implements Factory<PaymentYapeUseCase> {
  private final Provider<ModuleRepository> repositoryProvider;

  public PaymentYapeUseCase_Factory(Provider<ModuleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PaymentYapeUseCase get() {
    // No instance is cached in this class; every call constructs a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static PaymentYapeUseCase_Factory create(
      javax.inject.Provider<ModuleRepository> repositoryProvider) {
    // Wraps the javax.inject provider so only one constructor signature is needed.
    return new PaymentYapeUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static PaymentYapeUseCase_Factory create(Provider<ModuleRepository> repositoryProvider) {
    return new PaymentYapeUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case from an existing repository without any provider.
   */
  public static PaymentYapeUseCase newInstance(ModuleRepository repository) {
    return new PaymentYapeUseCase(repository);
  }
}
