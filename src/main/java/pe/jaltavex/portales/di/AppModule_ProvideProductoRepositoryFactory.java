/*
 * Supplies a ProductoRepository: get takes a ProductoApi from the stored provider and hands it
 * through the static provideProductoRepository to AppModule's method of the same name. Every get
 * call asks the module again, as nothing is cached here.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.features.home.data.ProductoRepository;
import pe.jaltavex.portales.network.ProductoApi;

public final class AppModule_ProvideProductoRepositoryFactory implements Factory<ProductoRepository> {
  private final Provider<ProductoApi> apiProvider;

  public AppModule_ProvideProductoRepositoryFactory(Provider<ProductoApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProductoRepository get() {
    return provideProductoRepository(apiProvider.get());
  }

  public static AppModule_ProvideProductoRepositoryFactory create(
      javax.inject.Provider<ProductoApi> apiProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider; the other overload accepts
    // a Dagger provider directly.
    return new AppModule_ProvideProductoRepositoryFactory(Providers.asDaggerProvider(apiProvider));
  }

  public static AppModule_ProvideProductoRepositoryFactory create(
      Provider<ProductoApi> apiProvider) {
    return new AppModule_ProvideProductoRepositoryFactory(apiProvider);
  }

  public static ProductoRepository provideProductoRepository(ProductoApi api) {
    // Null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProductoRepository(api));
  }
}
