/*
 * Builds ReservaRepository objects for Dagger. The constructor only stores a ReservasApi provider.
 * Each get call asks that provider for an API and passes it to newInstance, so every call makes a
 * new repository around whatever API the provider returns.
 */
package pe.jaltavex.portales.features.reservas.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.network.ReservasApi;

public final class ReservaRepository_Factory implements Factory<ReservaRepository> {
  private final Provider<ReservasApi> apiProvider;

  public ReservaRepository_Factory(Provider<ReservasApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ReservaRepository get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Wraps a javax.inject provider in Dagger's own Provider type with Providers.asDaggerProvider
   * before storing it.
   */
  public static ReservaRepository_Factory create(javax.inject.Provider<ReservasApi> apiProvider) {
    return new ReservaRepository_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static ReservaRepository_Factory create(Provider<ReservasApi> apiProvider) {
    return new ReservaRepository_Factory(apiProvider);
  }

  public static ReservaRepository newInstance(ReservasApi api) {
    return new ReservaRepository(api);
  }
}
