/*
 * Yields a LocationRepository by taking a LocationApi from its provider and passing it to
 * AppModule's provideLocationRepository via the static method of the same name. Each get call
 * resolves the API again and asks the module anew, with no caching here.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.features.stationsMaps.data.LocationRepository;
import pe.jaltavex.portales.network.LocationApi;

public final class AppModule_ProvideLocationRepositoryFactory implements Factory<LocationRepository> {
  private final Provider<LocationApi> apiProvider;

  public AppModule_ProvideLocationRepositoryFactory(Provider<LocationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LocationRepository get() {
    return provideLocationRepository(apiProvider.get());
  }

  public static AppModule_ProvideLocationRepositoryFactory create(
      javax.inject.Provider<LocationApi> apiProvider) {
    return new AppModule_ProvideLocationRepositoryFactory(Providers.asDaggerProvider(apiProvider));
  }

  public static AppModule_ProvideLocationRepositoryFactory create(Provider<LocationApi> apiProvider) {
    return new AppModule_ProvideLocationRepositoryFactory(apiProvider);
  }

  public static LocationRepository provideLocationRepository(LocationApi api) {
    // checkNotNullFromProvides turns a null repository from the module into a NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocationRepository(api));
  }
}
