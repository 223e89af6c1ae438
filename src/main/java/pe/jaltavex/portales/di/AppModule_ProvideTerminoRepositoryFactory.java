/*
 * Supplies a TerminoRepository that wraps a TerminoApi. get() first resolves the API from its
 * provider, then calls AppModule.INSTANCE.provideTerminoRepository with it.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.features.home.data.TerminoRepository;
import pe.jaltavex.portales.network.TerminoApi;

public final class AppModule_ProvideTerminoRepositoryFactory implements Factory<TerminoRepository> {
  private final Provider<TerminoApi> apiProvider;

  public AppModule_ProvideTerminoRepositoryFactory(Provider<TerminoApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TerminoRepository get() {
    // No instance is held by this factory, so each call asks the API provider again and calls the
    // module method again.
    return provideTerminoRepository(apiProvider.get());
  }

  public static AppModule_ProvideTerminoRepositoryFactory create(
      javax.inject.Provider<TerminoApi> apiProvider) {
    // Converts the javax.inject provider into Dagger's internal Provider type.
    return new AppModule_ProvideTerminoRepositoryFactory(Providers.asDaggerProvider(apiProvider));
  }

  public static AppModule_ProvideTerminoRepositoryFactory create(Provider<TerminoApi> apiProvider) {
    return new AppModule_ProvideTerminoRepositoryFactory(apiProvider);
  }

  public static TerminoRepository provideTerminoRepository(TerminoApi api) {
    // Throws NullPointerException if the module method yields null, so null is never handed out.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTerminoRepository(api));
  }
}
