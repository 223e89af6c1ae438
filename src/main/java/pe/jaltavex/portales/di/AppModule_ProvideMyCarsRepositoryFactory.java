/*
 * Produces a MyCarsRepository: get takes a CarsApi from the stored provider and forwards it
 * through the static provideMyCarsRepository to AppModule's method of the same name. The result is
 * checked for null and not retained, so every get call goes back to the module.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.features.myCars.data.MyCarsRepository;
import pe.jaltavex.portales.network.CarsApi;

public final class AppModule_ProvideMyCarsRepositoryFactory implements Factory<MyCarsRepository> {
  private final Provider<CarsApi> apiProvider;

  public AppModule_ProvideMyCarsRepositoryFactory(Provider<CarsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MyCarsRepository get() {
    return provideMyCarsRepository(apiProvider.get());
  }

  public static AppModule_ProvideMyCarsRepositoryFactory create(
      javax.inject.Provider<CarsApi> apiProvider) {
    // javax.inject providers are wrapped as Dagger providers here; Dagger providers go to the
    // overload below as they are.
    return new AppModule_ProvideMyCarsRepositoryFactory(Providers.asDaggerProvider(apiProvider));
  }

  public static AppModule_ProvideMyCarsRepositoryFactory create(Provider<CarsApi> apiProvider) {
    return new AppModule_ProvideMyCarsRepositoryFactory(apiProvider);
  }

  public static MyCarsRepository provideMyCarsRepository(CarsApi api) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMyCarsRepository(api));
  }
}
