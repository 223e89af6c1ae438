/*
 * Yields an ApparkilometrosRepository. It resolves an ApparkilometrosApi from its provider and
 * passes it, through the static helper, to AppModule.INSTANCE.provideApparkilometrosRepository.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.features.apparkilometros.data.ApparkilometrosRepository;
import pe.jaltavex.portales.network.ApparkilometrosApi;

public final class AppModule_ProvideApparkilometrosRepositoryFactory implements Factory<ApparkilometrosRepository> {
  private final Provider<ApparkilometrosApi> apiProvider;

  public AppModule_ProvideApparkilometrosRepositoryFactory(
      Provider<ApparkilometrosApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ApparkilometrosRepository get() {
    // Each get() resolves the API provider and calls the module method again. Whether the
    // repository is shared depends on that provider and on AppModule, not on this class.
    return provideApparkilometrosRepository(apiProvider.get());
  }

  public static AppModule_ProvideApparkilometrosRepositoryFactory create(
      javax.inject.Provider<ApparkilometrosApi> apiProvider) {
    return new AppModule_ProvideApparkilometrosRepositoryFactory(Providers.asDaggerProvider(apiProvider));
  }

  public static AppModule_ProvideApparkilometrosRepositoryFactory create(
      Provider<ApparkilometrosApi> apiProvider) {
    return new AppModule_ProvideApparkilometrosRepositoryFactory(apiProvider);
  }

  public static ApparkilometrosRepository provideApparkilometrosRepository(ApparkilometrosApi api) {
    // A null repository from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApparkilometrosRepository(api));
  }
}
