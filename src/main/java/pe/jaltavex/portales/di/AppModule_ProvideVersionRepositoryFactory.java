/*
 * Supplies a VersionRepository that wraps a VersionApi. get() resolves the API from its provider
 * and calls AppModule.INSTANCE.provideVersionRepository, rejecting a null result.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.features.splash.data.VersionRepository;
import pe.jaltavex.portales.network.VersionApi;

public final class AppModule_ProvideVersionRepositoryFactory implements Factory<VersionRepository> {
  private final Provider<VersionApi> apiProvider;

  public AppModule_ProvideVersionRepositoryFactory(Provider<VersionApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VersionRepository get() {
    // This factory stores only the provider. Each call re-resolves the API and calls the module
    // method anew.
    return provideVersionRepository(apiProvider.get());
  }

  public static AppModule_ProvideVersionRepositoryFactory create(
      javax.inject.Provider<VersionApi> apiProvider) {
    // Converts the javax.inject provider into Dagger's internal Provider type.
    return new AppModule_ProvideVersionRepositoryFactory(Providers.asDaggerProvider(apiProvider));
  }

  public static AppModule_ProvideVersionRepositoryFactory create(Provider<VersionApi> apiProvider) {
    return new AppModule_ProvideVersionRepositoryFactory(apiProvider);
  }

  public static VersionRepository provideVersionRepository(VersionApi api) {
    // Throws NullPointerException if the module method yields null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideVersionRepository(api));
  }
}
