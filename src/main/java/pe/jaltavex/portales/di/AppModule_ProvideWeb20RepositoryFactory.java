/*
 * Supplies a Web20Repository backed by a Web20Api. get() resolves the API from its provider and
 * forwards it to AppModule.INSTANCE.provideWeb20Repository, checking the result for null.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.features.shared.web20.data.Web20Repository;
import pe.jaltavex.portales.network.Web20Api;

public final class AppModule_ProvideWeb20RepositoryFactory implements Factory<Web20Repository> {
  private final Provider<Web20Api> apiProvider;

  public AppModule_ProvideWeb20RepositoryFactory(Provider<Web20Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public Web20Repository get() {
    // The factory keeps no result. Each call asks the API provider again and calls the module
    // method again.
    return provideWeb20Repository(apiProvider.get());
  }

  public static AppModule_ProvideWeb20RepositoryFactory create(
      javax.inject.Provider<Web20Api> apiProvider) {
    // Converts a javax.inject provider into Dagger's internal Provider before construction.
    return new AppModule_ProvideWeb20RepositoryFactory(Providers.asDaggerProvider(apiProvider));
  }

  public static AppModule_ProvideWeb20RepositoryFactory create(Provider<Web20Api> apiProvider) {
    return new AppModule_ProvideWeb20RepositoryFactory(apiProvider);
  }

  public static Web20Repository provideWeb20Repository(Web20Api api) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWeb20Repository(api));
  }
}
