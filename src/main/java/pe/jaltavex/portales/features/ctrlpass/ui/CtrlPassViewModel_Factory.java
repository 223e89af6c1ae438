/*
 * Creates CtrlPassViewModel objects from four providers. get() resolves the session manager, use
 * case, string provider and device id in that order and hands them to newInstance, which calls the
 * constructor. The create overloads build the same factory from either javax.inject or Dagger
 * providers, wrapping the former. Nothing is cached, so each get() builds a new view model.
 */
package pe.jaltavex.portales.features.ctrlpass.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.CtrlPassUseCase;
import pe.jaltavex.portales.managers.SessionManager;
import pe.jaltavex.portales.managers.StringResourceProvider;

public final class CtrlPassViewModel_Factory implements Factory<CtrlPassViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CtrlPassUseCase> ctrlPassUseCaseProvider;

  private final Provider<StringResourceProvider> stringResourceProvider;

  /**
   * The device identifier arrives as a plain String. This provider is consulted on every get(), so
   * each view model receives whatever value it returns at that moment.
   */
  private final Provider<String> deviceIdProvider;

  public CtrlPassViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<CtrlPassUseCase> ctrlPassUseCaseProvider,
      Provider<StringResourceProvider> stringResourceProvider, Provider<String> deviceIdProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.ctrlPassUseCaseProvider = ctrlPassUseCaseProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public CtrlPassViewModel get() {
    // The argument order must match newInstance: the session manager comes before the use case
    // here, unlike CardViewModel, where the use case comes first.
    return newInstance(sessionManagerProvider.get(), ctrlPassUseCaseProvider.get(), stringResourceProvider.get(), deviceIdProvider.get());
  }

  public static CtrlPassViewModel_Factory create(
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<CtrlPassUseCase> ctrlPassUseCaseProvider,
      javax.inject.Provider<StringResourceProvider> stringResourceProvider,
      javax.inject.Provider<String> deviceIdProvider) {
    // The four argument types all differ, so the compiler rejects any reordering of these wrapped
    // providers.
    return new CtrlPassViewModel_Factory(Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(ctrlPassUseCaseProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(deviceIdProvider));
  }

  public static CtrlPassViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CtrlPassUseCase> ctrlPassUseCaseProvider,
      Provider<StringResourceProvider> stringResourceProvider, Provider<String> deviceIdProvider) {
    return new CtrlPassViewModel_Factory(sessionManagerProvider, ctrlPassUseCaseProvider, stringResourceProvider, deviceIdProvider);
  }

  public static CtrlPassViewModel newInstance(SessionManager sessionManager, CtrlPassUseCase cpuc,
      StringResourceProvider stringResourceProvider, String deviceId) {
    return new CtrlPassViewModel(sessionManager, cpuc, stringResourceProvider, deviceId);
  }
}
