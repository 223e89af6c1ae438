/*
 * Constructs CtrlPassRepository objects, each from a HouseApi taken from the stored provider at
 * get() time, so every get() returns a new repository.
 */
package pe.jaltavex.portales.features.ctrlpass.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.network.HouseApi;

public final class CtrlPassRepository_Factory implements Factory<CtrlPassRepository> {
  private final Provider<HouseApi> apiProvider;

  public CtrlPassRepository_Factory(Provider<HouseApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CtrlPassRepository get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Accepts a javax.inject provider and adapts it through Providers.asDaggerProvider; the other
   * overload takes a Dagger provider unchanged.
   */
  public static CtrlPassRepository_Factory create(javax.inject.Provider<HouseApi> apiProvider) {
    return new CtrlPassRepository_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static CtrlPassRepository_Factory create(Provider<HouseApi> apiProvider) {
    return new CtrlPassRepository_Factory(apiProvider);
  }

  /**
   * Lets code that already holds a HouseApi build the repository without going through any
   * provider.
   */
  public static CtrlPassRepository newInstance(HouseApi api) {
    return new CtrlPassRepository(api);
  }
}
