/*
 * Supplies TerminoRepository objects to Dagger by pulling a TerminoApi from the stored provider
 * and passing it to newInstance on every get() call.
 */
package pe.jaltavex.portales.features.home.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.network.TerminoApi;

public final class TerminoRepository_Factory implements Factory<TerminoRepository> {
  private final Provider<TerminoApi> apiProvider;

  public TerminoRepository_Factory(Provider<TerminoApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TerminoRepository get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Wraps the javax.inject provider with Providers.asDaggerProvider, so both overloads share one
   * constructor and field type.
   */
  public static TerminoRepository_Factory create(javax.inject.Provider<TerminoApi> apiProvider) {
    return new TerminoRepository_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static TerminoRepository_Factory create(Provider<TerminoApi> apiProvider) {
    return new TerminoRepository_Factory(apiProvider);
  }

  public static TerminoRepository newInstance(TerminoApi api) {
    // Static, so a caller that already holds an api can build a repository without a factory.
    return new TerminoRepository(api);
  }
}
