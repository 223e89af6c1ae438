/*
 * Builds SuscriptorMenuViewModel objects for Dagger from two providers, a SessionManager and a
 * String device id. The providers stay unresolved until get() asks each for a value. The create
 * overloads only construct the factory, and newInstance is the single place the ViewModel
 * constructor is called.
 */
package pe.jaltavex.portales.features.suscriptor.ui.menu;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.managers.SessionManager;

public final class SuscriptorMenuViewModel_Factory implements Factory<SuscriptorMenuViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<String> deviceIdProvider;

  public SuscriptorMenuViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<String> deviceIdProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public SuscriptorMenuViewModel get() {
    // Each call builds a new ViewModel, querying the session provider first and the device id
    // provider second.
    return newInstance(sessionManagerProvider.get(), deviceIdProvider.get());
  }

  public static SuscriptorMenuViewModel_Factory create(
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<String> deviceIdProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider so both overloads end in
    // the same constructor over dagger.internal.Provider.
    return new SuscriptorMenuViewModel_Factory(Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(deviceIdProvider));
  }

  public static SuscriptorMenuViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider, Provider<String> deviceIdProvider) {
    return new SuscriptorMenuViewModel_Factory(sessionManagerProvider, deviceIdProvider);
  }

  public static SuscriptorMenuViewModel newInstance(SessionManager sessionManager,
      String deviceId) {
    return new SuscriptorMenuViewModel(sessionManager, deviceId);
  }
}
