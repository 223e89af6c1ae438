/*
 * Builds an AbonadoRepository for Dagger from a stored AbonadoApi provider. Each get pulls one
 * AbonadoApi from that provider and passes it to the static newInstance, which calls the
 * repository constructor.
 */
package pe.jaltavex.portales.features.suscriptor.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.network.AbonadoApi;

public final class AbonadoRepository_Factory implements Factory<AbonadoRepository> {
  private final Provider<AbonadoApi> apiProvider;

  public AbonadoRepository_Factory(Provider<AbonadoApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AbonadoRepository get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider, so the factory only ever stores
   * Dagger's Provider type.
   */
  public static AbonadoRepository_Factory create(javax.inject.Provider<AbonadoApi> apiProvider) {
    return new AbonadoRepository_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static AbonadoRepository_Factory create(Provider<AbonadoApi> apiProvider) {
    return new AbonadoRepository_Factory(apiProvider);
  }

  /**
   * Lets callers that already hold an AbonadoApi build the repository directly, without going
   * through a provider.
   */
  public static AbonadoRepository newInstance(AbonadoApi api) {
    return new AbonadoRepository(api);
  }
}
