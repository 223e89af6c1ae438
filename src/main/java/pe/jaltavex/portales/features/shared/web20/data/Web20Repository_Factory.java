/*
 * Builds Web20Repository objects for Dagger. The constructor only stores a Web20Api provider. Each
 * get call fetches an API from it and passes it to newInstance, so every call yields a new
 * repository.
 */
package pe.jaltavex.portales.features.shared.web20.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.network.Web20Api;

public final class Web20Repository_Factory implements Factory<Web20Repository> {
  private final Provider<Web20Api> apiProvider;

  public Web20Repository_Factory(Provider<Web20Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public Web20Repository get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Adapts a javax.inject provider to Dagger's Provider type with Providers.asDaggerProvider
   * before storing it.
   */
  public static Web20Repository_Factory create(javax.inject.Provider<Web20Api> apiProvider) {
    return new Web20Repository_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static Web20Repository_Factory create(Provider<Web20Api> apiProvider) {
    return new Web20Repository_Factory(apiProvider);
  }

  public static Web20Repository newInstance(Web20Api api) {
    return new Web20Repository(api);
  }
}
