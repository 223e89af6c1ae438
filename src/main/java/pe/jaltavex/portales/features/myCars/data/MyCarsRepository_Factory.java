/*
 * Creates MyCarsRepository objects for Dagger around the CarsApi that the stored provider returns
 * at get() time. The javax.inject create overload wraps its provider with
 * Providers.asDaggerProvider and then builds the factory exactly as the Dagger overload does.
 */
package pe.jaltavex.portales.features.myCars.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.network.CarsApi;

public final class MyCarsRepository_Factory implements Factory<MyCarsRepository> {
  private final Provider<CarsApi> apiProvider;

  public MyCarsRepository_Factory(Provider<CarsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MyCarsRepository get() {
    // Runs on every request, so each result is a new repository.
    return newInstance(apiProvider.get());
  }

  public static MyCarsRepository_Factory create(javax.inject.Provider<CarsApi> apiProvider) {
    return new MyCarsRepository_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static MyCarsRepository_Factory create(Provider<CarsApi> apiProvider) {
    return new MyCarsRepository_Factory(apiProvider);
  }

  public static MyCarsRepository newInstance(CarsApi api) {
    return new MyCarsRepository(api);
  }
}
