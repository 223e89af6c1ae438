/*
 * Supplies MovementRepository objects to Dagger, each built around the BalanceApi that the stored
 * provider returns when get() is called. Both create overloads yield the same kind of factory; the
 * javax.inject one first wraps its argument with Providers.asDaggerProvider.
 */
package pe.jaltavex.portales.features.movimientos.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.network.BalanceApi;

public final class MovementRepository_Factory implements Factory<MovementRepository> {
  private final Provider<BalanceApi> apiProvider;

  public MovementRepository_Factory(Provider<BalanceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MovementRepository get() {
    // Builds a new repository on every call, and the api is fetched now rather than at
    // construction.
    return newInstance(apiProvider.get());
  }

  public static MovementRepository_Factory create(
      javax.inject.Provider<BalanceApi> apiProvider) {
    return new MovementRepository_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static MovementRepository_Factory create(Provider<BalanceApi> apiProvider) {
    return new MovementRepository_Factory(apiProvider);
  }

  public static MovementRepository newInstance(BalanceApi api) {
    return new MovementRepository(api);
  }
}
