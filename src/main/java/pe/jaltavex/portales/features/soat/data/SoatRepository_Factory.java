/*
 * Builds SoatRepository objects for Dagger. The constructor only stores a SoatApi provider. Each
 * get call fetches an API from it and passes it to newInstance, so every call yields a new
 * repository.
 */
package pe.jaltavex.portales.features.soat.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.network.SoatApi;

public final class SoatRepository_Factory implements Factory<SoatRepository> {
  private final Provider<SoatApi> apiProvider;

  public SoatRepository_Factory(Provider<SoatApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SoatRepository get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Adapts a javax.inject provider to Dagger's Provider type before storing it.
   */
  public static SoatRepository_Factory create(javax.inject.Provider<SoatApi> apiProvider) {
    return new SoatRepository_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static SoatRepository_Factory create(Provider<SoatApi> apiProvider) {
    return new SoatRepository_Factory(apiProvider);
  }

  public static SoatRepository newInstance(SoatApi api) {
    return new SoatRepository(api);
  }
}
