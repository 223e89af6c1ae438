/*
 * Supplies a CtrlPassRepository built from a HouseApi. get() resolves the HouseApi provider and
 * passes the API, through the static helper, to AppModule.INSTANCE.provideCtrlPassRepository.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.features.ctrlpass.data.CtrlPassRepository;
import pe.jaltavex.portales.network.HouseApi;

public final class AppModule_ProvideCtrlPassRepositoryFactory implements Factory<CtrlPassRepository> {
  /**
   * The field holds a HouseApi provider, not a ControlPassApi one, so this repository depends on
   * whatever binding supplies HouseApi.
   */
  private final Provider<HouseApi> apiProvider;

  public AppModule_ProvideCtrlPassRepositoryFactory(Provider<HouseApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CtrlPassRepository get() {
    return provideCtrlPassRepository(apiProvider.get());
  }

  public static AppModule_ProvideCtrlPassRepositoryFactory create(
      javax.inject.Provider<HouseApi> apiProvider) {
    return new AppModule_ProvideCtrlPassRepositoryFactory(Providers.asDaggerProvider(apiProvider));
  }

  public static AppModule_ProvideCtrlPassRepositoryFactory create(
      Provider<HouseApi> apiProvider) {
    return new AppModule_ProvideCtrlPassRepositoryFactory(apiProvider);
  }

  public static CtrlPassRepository provideCtrlPassRepository(HouseApi api) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCtrlPassRepository(api));
  }
}
