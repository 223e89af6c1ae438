/*
 * Creates SoatMenuViewModel objects for Dagger from two providers, a SessionManager and a device
 * id String. The constructor only stores them. get reads both in constructor order and passes them
 * to newInstance. The create overloads differ only in whether the incoming providers are
 * javax.inject ones, which are adapted first.
 */
package pe.jaltavex.portales.features.soat.ui.menu;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.managers.SessionManager;

public final class SoatMenuViewModel_Factory implements Factory<SoatMenuViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<String> deviceIdProvider;

  public SoatMenuViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<String> deviceIdProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public SoatMenuViewModel get() {
    // Reads each provider once per call, so each ViewModel gets the values those providers return
    // at that moment.
    return newInstance(sessionManagerProvider.get(), deviceIdProvider.get());
  }

  public static SoatMenuViewModel_Factory create(
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<String> deviceIdProvider) {
    // Wraps both javax.inject providers with Providers.asDaggerProvider, keeping the
    // session-then-device-id order.
    return new SoatMenuViewModel_Factory(Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(deviceIdProvider));
  }

  public static SoatMenuViewModel_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<String> deviceIdProvider) {
    return new SoatMenuViewModel_Factory(sessionManagerProvider, deviceIdProvider);
  }

  public static SoatMenuViewModel newInstance(SessionManager sessionManager, String deviceId) {
    return new SoatMenuViewModel(sessionManager, deviceId);
  }
}
