/*
 * Builds a CtrlPassSubscriptorRepository for the Dagger graph, taking a ControlPassApi from a
 * stored provider on each get call. The static create overloads either wrap or pass through that
 * provider. newInstance holds the one constructor call, so get and direct callers build the
 * repository the same way.
 */
package pe.jaltavex.portales.features.ctrlpassSubscriptor.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.network.ControlPassApi;

public final class CtrlPassSubscriptorRepository_Factory implements Factory<CtrlPassSubscriptorRepository> {
  private final Provider<ControlPassApi> apiProvider;

  public CtrlPassSubscriptorRepository_Factory(Provider<ControlPassApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CtrlPassSubscriptorRepository get() {
    return newInstance(apiProvider.get());
  }

  public static CtrlPassSubscriptorRepository_Factory create(
      javax.inject.Provider<ControlPassApi> apiProvider) {
    // Adapts a javax.inject provider to Dagger's own Provider type so that the single constructor
    // takes one provider type.
    return new CtrlPassSubscriptorRepository_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static CtrlPassSubscriptorRepository_Factory create(Provider<ControlPassApi> apiProvider) {
    return new CtrlPassSubscriptorRepository_Factory(apiProvider);
  }

  /**
   * Direct construction path with no provider, for callers that already hold a ControlPassApi.
   */
  public static CtrlPassSubscriptorRepository newInstance(ControlPassApi api) {
    return new CtrlPassSubscriptorRepository(api);
  }
}
