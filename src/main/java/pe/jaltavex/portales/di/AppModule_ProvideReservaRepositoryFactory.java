/*
 * Supplies a ReservaRepository: get resolves a ReservasApi from the stored provider and sends it
 * through the static provideReservaRepository to AppModule's method of the same name. Each call
 * reaches the module again, since this factory keeps no instance.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.features.reservas.data.ReservaRepository;
import pe.jaltavex.portales.network.ReservasApi;

public final class AppModule_ProvideReservaRepositoryFactory implements Factory<ReservaRepository> {
  private final Provider<ReservasApi> apiProvider;

  public AppModule_ProvideReservaRepositoryFactory(Provider<ReservasApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ReservaRepository get() {
    return provideReservaRepository(apiProvider.get());
  }

  public static AppModule_ProvideReservaRepositoryFactory create(
      javax.inject.Provider<ReservasApi> apiProvider) {
    // Converts the javax.inject provider with Providers.asDaggerProvider; the other overload takes
    // a Dagger provider as is.
    return new AppModule_ProvideReservaRepositoryFactory(Providers.asDaggerProvider(apiProvider));
  }

  public static AppModule_ProvideReservaRepositoryFactory create(
      Provider<ReservasApi> apiProvider) {
    return new AppModule_ProvideReservaRepositoryFactory(apiProvider);
  }

  public static ReservaRepository provideReservaRepository(ReservasApi api) {
    // Null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideReservaRepository(api));
  }
}
