/*
 * Builds an EnUnaEventualRepository for the Dagger graph, taking an EnUnaEventualApi from a stored
 * provider on each get call. The static create overloads either wrap or pass through the provider.
 * newInstance holds the one constructor call, so every path builds the repository the same way.
 */
package pe.jaltavex.portales.features.enuna.data.eventual;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.network.EnUnaEventualApi;

public final class EnUnaEventualRepository_Factory implements Factory<EnUnaEventualRepository> {
  private final Provider<EnUnaEventualApi> apiProvider;

  public EnUnaEventualRepository_Factory(Provider<EnUnaEventualApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EnUnaEventualRepository get() {
    return newInstance(apiProvider.get());
  }

  public static EnUnaEventualRepository_Factory create(
      javax.inject.Provider<EnUnaEventualApi> apiProvider) {
    // Adapts a javax.inject provider to Dagger's Provider type so that the constructor takes one
    // provider type.
    return new EnUnaEventualRepository_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static EnUnaEventualRepository_Factory create(
      Provider<EnUnaEventualApi> apiProvider) {
    return new EnUnaEventualRepository_Factory(apiProvider);
  }

  public static EnUnaEventualRepository newInstance(EnUnaEventualApi api) {
    return new EnUnaEventualRepository(api);
  }
}
