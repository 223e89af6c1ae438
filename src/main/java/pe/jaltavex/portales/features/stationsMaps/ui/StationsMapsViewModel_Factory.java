/*
 * Builds a StationsMapsViewModel from five dependencies: a SessionManager, a StationListUseCase, a
 * LocationTracker, a StringResourceProvider and a plain String device id. The factory stores one
 * provider for each dependency. Get reads all five in constructor order and passes them to
 * newInstance. The javax.inject create overload wraps every provider first, and the other overload
 * uses them as given.
 */
package pe.jaltavex.portales.features.stationsMaps.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.StationListUseCase;
import pe.jaltavex.portales.managers.SessionManager;
import pe.jaltavex.portales.managers.StringResourceProvider;
import pe.jaltavex.portales.managers.location.LocationTracker;

public final class StationsMapsViewModel_Factory implements Factory<StationsMapsViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<StationListUseCase> stationListUseCaseProvider;

  private final Provider<LocationTracker> locationTrackerProvider;

  private final Provider<StringResourceProvider> stringResourceProvider;

  /**
   * Supplies the device id, which is passed as the last constructor argument.
   */
  private final Provider<String> deviceIdProvider;

  public StationsMapsViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<StationListUseCase> stationListUseCaseProvider,
      Provider<LocationTracker> locationTrackerProvider,
      Provider<StringResourceProvider> stringResourceProvider,
      Provider<String> deviceIdProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.stationListUseCaseProvider = stationListUseCaseProvider;
    this.locationTrackerProvider = locationTrackerProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public StationsMapsViewModel get() {
    // The arguments are positional, so this order must match newInstance and the view model
    // constructor. Any reordering of the providers has to be mirrored in both places.
    return newInstance(sessionManagerProvider.get(), stationListUseCaseProvider.get(), locationTrackerProvider.get(), stringResourceProvider.get(), deviceIdProvider.get());
  }

  public static StationsMapsViewModel_Factory create(
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<StationListUseCase> stationListUseCaseProvider,
      javax.inject.Provider<LocationTracker> locationTrackerProvider,
      javax.inject.Provider<StringResourceProvider> stringResourceProvider,
      javax.inject.Provider<String> deviceIdProvider) {
    // Each of the five javax.inject providers is wrapped by Providers.asDaggerProvider, so the
    // factory stores only Dagger Provider fields.
    return new StationsMapsViewModel_Factory(Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(stationListUseCaseProvider), Providers.asDaggerProvider(locationTrackerProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(deviceIdProvider));
  }

  public static StationsMapsViewModel_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<StationListUseCase> stationListUseCaseProvider,
      Provider<LocationTracker> locationTrackerProvider,
      Provider<StringResourceProvider> stringResourceProvider,
      Provider<String> deviceIdProvider) {
    return new StationsMapsViewModel_Factory(sessionManagerProvider, stationListUseCaseProvider, locationTrackerProvider, stringResourceProvider, deviceIdProvider);
  }

  /**
   * This entry point skips the providers, so callers with ready values can build the view model
   * directly, just as get does after resolving them.
   */
  public static StationsMapsViewModel newInstance(SessionManager sessionManager,
      StationListUseCase stationListUseCase, LocationTracker locationTracker,
      StringResourceProvider stringResourceProvider, String deviceId) {
    return new StationsMapsViewModel(sessionManager, stationListUseCase, locationTracker, stringResourceProvider, deviceId);
  }
}
