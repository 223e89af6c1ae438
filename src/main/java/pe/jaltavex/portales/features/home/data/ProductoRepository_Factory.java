/*
 * Builds ProductoRepository objects for Dagger from a ProductoApi provider. Both create overloads
 * end in one constructor, and get() asks the provider for an api on each call before passing it to
 * newInstance.
 */
package pe.jaltavex.portales.features.home.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.network.ProductoApi;

public final class ProductoRepository_Factory implements Factory<ProductoRepository> {
  private final Provider<ProductoApi> apiProvider;

  public ProductoRepository_Factory(Provider<ProductoApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProductoRepository get() {
    // Each call constructs a new repository; whether the api instance is shared depends on the
    // injected provider.
    return newInstance(apiProvider.get());
  }

  public static ProductoRepository_Factory create(javax.inject.Provider<ProductoApi> apiProvider) {
    return new ProductoRepository_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static ProductoRepository_Factory create(Provider<ProductoApi> apiProvider) {
    return new ProductoRepository_Factory(apiProvider);
  }

  public static ProductoRepository newInstance(ProductoApi api) {
    return new ProductoRepository(api);
  }
}
