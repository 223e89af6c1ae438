/*
 * Supplies OperationRepository objects to Dagger. The factory keeps a provider of OperationApi,
 * and each get call takes an api from it and passes it to newInstance, which calls the repository
 * constructor.
 */
package pe.jaltavex.portales.features.operations.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.network.OperationApi;

public final class OperationRepository_Factory implements Factory<OperationRepository> {
  private final Provider<OperationApi> apiProvider;

  public OperationRepository_Factory(Provider<OperationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OperationRepository get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider, so either overload fills the
   * same field type.
   */
  public static OperationRepository_Factory create(javax.inject.Provider<OperationApi> apiProvider) {
    return new OperationRepository_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static OperationRepository_Factory create(Provider<OperationApi> apiProvider) {
    return new OperationRepository_Factory(apiProvider);
  }

  public static OperationRepository newInstance(OperationApi api) {
    return new OperationRepository(api);
  }
}
