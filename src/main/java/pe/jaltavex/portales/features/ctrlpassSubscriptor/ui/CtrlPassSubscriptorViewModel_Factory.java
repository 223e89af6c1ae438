/*
 * Assembles a CtrlPassSubscriptorViewModel from three providers: a SessionManager, a
 * CtrlPassSubscriptorUseCase and a String device id. The factory only stores the providers when it
 * is built. It reads each provider when get is called, so dependencies are resolved at that moment
 * and again on every later call. Both create overloads yield the same kind of factory; one first
 * adapts javax.inject providers to Dagger's Provider type.
 */
package pe.jaltavex.portales.features.ctrlpassSubscriptor.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.CtrlPassSubscriptorUseCase;
import pe.jaltavex.portales.managers.SessionManager;

public final class CtrlPassSubscriptorViewModel_Factory implements Factory<CtrlPassSubscriptorViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CtrlPassSubscriptorUseCase> ctrlPassSubscriptorUseCaseProvider;

  /**
   * Supplies the third constructor argument, which newInstance passes on unchanged as deviceId.
   */
  private final Provider<String> deviceIdProvider;

  public CtrlPassSubscriptorViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<CtrlPassSubscriptorUseCase> ctrlPassSubscriptorUseCaseProvider,
      Provider<String> deviceIdProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.ctrlPassSubscriptorUseCaseProvider = ctrlPassSubscriptorUseCaseProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public CtrlPassSubscriptorViewModel get() {
    // Values are fetched in constructor order: session manager, use case, then device id. A
    // provider that throws stops creation before any view model exists.
    return newInstance(sessionManagerProvider.get(), ctrlPassSubscriptorUseCaseProvider.get(), deviceIdProvider.get());
  }

  public static CtrlPassSubscriptorViewModel_Factory create(
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<CtrlPassSubscriptorUseCase> ctrlPassSubscriptorUseCaseProvider,
      javax.inject.Provider<String> deviceIdProvider) {
    // Each javax.inject provider is wrapped separately, and the argument order matches the
    // constructor below.
    return new CtrlPassSubscriptorViewModel_Factory(Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(ctrlPassSubscriptorUseCaseProvider), Providers.asDaggerProvider(deviceIdProvider));
  }

  public static CtrlPassSubscriptorViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CtrlPassSubscriptorUseCase> ctrlPassSubscriptorUseCaseProvider,
      Provider<String> deviceIdProvider) {
    return new CtrlPassSubscriptorViewModel_Factory(sessionManagerProvider, ctrlPassSubscriptorUseCaseProvider, deviceIdProvider);
  }

  /**
   * Builds the view model straight from values already in hand, with no providers involved.
   */
  public static CtrlPassSubscriptorViewModel newInstance(SessionManager sessionManager,
      CtrlPassSubscriptorUseCase ctrlPassSubscriptorUseCase, String deviceId) {
    return new CtrlPassSubscriptorViewModel(sessionManager, ctrlPassSubscriptorUseCase, deviceId);
  }
}
