/*
 * Builds a VersionRepository for Dagger from a stored VersionApi provider. Each get pulls one
 * VersionApi from that provider and passes it to the static newInstance, which calls the
 * repository constructor.
 */
package pe.jaltavex.portales.features.splash.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.network.VersionApi;

public final class VersionRepository_Factory implements Factory<VersionRepository> {
  private final Provider<VersionApi> apiProvider;

  public VersionRepository_Factory(Provider<VersionApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VersionRepository get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider, so the factory only ever stores
   * Dagger's Provider type.
   */
  public static VersionRepository_Factory create(javax.inject.Provider<VersionApi> apiProvider) {
    return new VersionRepository_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static VersionRepository_Factory create(Provider<VersionApi> apiProvider) {
    return new VersionRepository_Factory(apiProvider);
  }

  /**
   * Lets callers that already hold a VersionApi build the repository directly, without going
   * through a provider.
   */
  public static VersionRepository newInstance(VersionApi api) {
    return new VersionRepository(api);
  }
}
