/*
 * Builds an EnUnaAbonadoRepository for the Dagger graph, taking an EnUnaAbonadoApi from a stored
 * provider on each get call. The static create overloads either wrap or pass through the provider.
 * newInstance holds the one constructor call, shared by get and direct callers.
 */
package pe.jaltavex.portales.features.enuna.data.abonado;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.network.EnUnaAbonadoApi;

public final class EnUnaAbonadoRepository_Factory implements Factory<EnUnaAbonadoRepository> {
  private final Provider<EnUnaAbonadoApi> apiProvider;

  public EnUnaAbonadoRepository_Factory(Provider<EnUnaAbonadoApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EnUnaAbonadoRepository get() {
    return newInstance(apiProvider.get());
  }

  public static EnUnaAbonadoRepository_Factory create(
      javax.inject.Provider<EnUnaAbonadoApi> apiProvider) {
    // Adapts a javax.inject provider to Dagger's Provider type so that the constructor takes one
    // provider type.
    return new EnUnaAbonadoRepository_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static EnUnaAbonadoRepository_Factory create(Provider<EnUnaAbonadoApi> apiProvider) {
    return new EnUnaAbonadoRepository_Factory(apiProvider);
  }

  public static EnUnaAbonadoRepository newInstance(EnUnaAbonadoApi api) {
    return new EnUnaAbonadoRepository(api);
  }
}
