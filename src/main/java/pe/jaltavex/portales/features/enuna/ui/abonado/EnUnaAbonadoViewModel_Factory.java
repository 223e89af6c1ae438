/*
 * Assembles an EnUnaAbonadoViewModel from four providers: a SessionManager, an
 * EnUnaAbonadoUseCase, a StringResourceProvider and a String device id. The factory only stores
 * the providers when it is built. It reads all four when get runs, so the dependencies are
 * resolved again on every call. The create overloads differ only in whether they first adapt
 * javax.inject providers to Dagger's Provider type. newInstance is the shared constructor call.
 */
package pe.jaltavex.portales.features.enuna.ui.abonado;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.EnUnaAbonadoUseCase;
import pe.jaltavex.portales.managers.SessionManager;
import pe.jaltavex.portales.managers.StringResourceProvider;

public final class EnUnaAbonadoViewModel_Factory implements Factory<EnUnaAbonadoViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<EnUnaAbonadoUseCase> useCaseProvider;

  /**
   * A provider of a StringResourceProvider, so two provider layers apply here: get on this field
   * yields the StringResourceProvider object passed to the view model.
   */
  private final Provider<StringResourceProvider> stringResourceProvider;

  /**
   * Supplies the fourth constructor argument, which newInstance passes on unchanged as deviceId.
   */
  private final Provider<String> deviceIdProvider;

  public EnUnaAbonadoViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<EnUnaAbonadoUseCase> useCaseProvider,
      Provider<StringResourceProvider> stringResourceProvider,
      Provider<String> deviceIdProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.useCaseProvider = useCaseProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public EnUnaAbonadoViewModel get() {
    // Values are fetched in constructor order: session manager, use case, string resources, then
    // device id. A provider that throws stops creation before the view model exists.
    return newInstance(sessionManagerProvider.get(), useCaseProvider.get(), stringResourceProvider.get(), deviceIdProvider.get());
  }

  public static EnUnaAbonadoViewModel_Factory create(
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<EnUnaAbonadoUseCase> useCaseProvider,
      javax.inject.Provider<StringResourceProvider> stringResourceProvider,
      javax.inject.Provider<String> deviceIdProvider) {
    // Each of the four javax.inject providers is wrapped separately, and the argument order
    // matches the constructor below.
    return new EnUnaAbonadoViewModel_Factory(Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(useCaseProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(deviceIdProvider));
  }

  public static EnUnaAbonadoViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<EnUnaAbonadoUseCase> useCaseProvider,
      Provider<StringResourceProvider> stringResourceProvider,
      Provider<String> deviceIdProvider) {
    return new EnUnaAbonadoViewModel_Factory(sessionManagerProvider, useCaseProvider, stringResourceProvider, deviceIdProvider);
  }

  public static EnUnaAbonadoViewModel newInstance(SessionManager sessionManager,
      EnUnaAbonadoUseCase useCase, StringResourceProvider stringResourceProvider, String deviceId) {
    // Argument order must match the EnUnaAbonadoViewModel constructor, since every path here ends
    // in this one call.
    return new EnUnaAbonadoViewModel(sessionManager, useCase, stringResourceProvider, deviceId);
  }
}
