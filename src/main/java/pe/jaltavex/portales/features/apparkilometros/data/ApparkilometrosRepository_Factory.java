/*
 * Builds ApparkilometrosRepository instances for Dagger. The factory keeps a provider of
 * ApparkilometrosApi, and each get pulls an api value from it and passes that value to
 * newInstance, which calls the repository constructor.
 */
package pe.jaltavex.portales.features.apparkilometros.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.network.ApparkilometrosApi;

public final class ApparkilometrosRepository_Factory implements Factory<ApparkilometrosRepository> {
  private final Provider<ApparkilometrosApi> apiProvider;

  public ApparkilometrosRepository_Factory(Provider<ApparkilometrosApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ApparkilometrosRepository get() {
    // The api provider is asked again on every call, so whether repositories share one api object
    // depends on how that provider is scoped.
    return newInstance(apiProvider.get());
  }

  public static ApparkilometrosRepository_Factory create(
      javax.inject.Provider<ApparkilometrosApi> apiProvider) {
    return new ApparkilometrosRepository_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static ApparkilometrosRepository_Factory create(Provider<ApparkilometrosApi> apiProvider) {
    return new ApparkilometrosRepository_Factory(apiProvider);
  }

  public static ApparkilometrosRepository newInstance(ApparkilometrosApi api) {
    return new ApparkilometrosRepository(api);
  }
}
