/*
 * Produces PaymentCardUseCase objects for injection, each constructed around a ModuleRepository
 * taken from the stored provider at the moment get is called.
 */
package com.selrinix.selrinix_pw_sdk.domain.usecases;

import com.selrinix.selrinix_pw_sdk.data.repository.ModuleRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PaymentCardUseCase_Factory implements Factory<PaymentCardUseCase> {
  private final Provider<ModuleRepository> repositoryProvider;

  public PaymentCardUseCase_Factory(Provider<ModuleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PaymentCardUseCase get() {
    // Each call yields a new use case; whether the repository is shared between them depends on
    // its provider.
    return newInstance(repositoryProvider.get());
  }

  public static PaymentCardUseCase_Factory create(
      javax.inject.Provider<ModuleRepository> repositoryProvider) {
    // Bridges a javax.inject provider to Dagger's Provider; the other overload skips this step.
    return new PaymentCardUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static PaymentCardUseCase_Factory create(Provider<ModuleRepository> repositoryProvider) {
    return new PaymentCardUseCase_Factory(repositoryProvider);
  }

  public static PaymentCardUseCase newInstance(ModuleRepository repository) {
    return new PaymentCardUseCase(repository);
  }
}
