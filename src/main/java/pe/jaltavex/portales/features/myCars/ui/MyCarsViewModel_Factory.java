/*
 * Builds MyCarsViewModel instances for Dagger from four providers: a cars use case, a SOAT use
 * case, the session manager and the string resource provider. Nothing is resolved while the
 * factory is being constructed. get() asks each provider in field order and passes the values to
 * newInstance, which holds the single constructor call. Both create overloads reach the same
 * constructor, the javax.inject one after wrapping every provider with Providers.asDaggerProvider.
 */
package pe.jaltavex.portales.features.myCars.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.CarsUseCase;
import pe.jaltavex.portales.application.usescases.SoatUseCase;
import pe.jaltavex.portales.managers.SessionManager;
import pe.jaltavex.portales.managers.StringResourceProvider;

public final class MyCarsViewModel_Factory implements Factory<MyCarsViewModel> {
  private final Provider<CarsUseCase> carsUseCaseProvider;

  private final Provider<SoatUseCase> soatUseCaseProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<StringResourceProvider> stringResourceProvider;

  public MyCarsViewModel_Factory(Provider<CarsUseCase> carsUseCaseProvider,
      Provider<SoatUseCase> soatUseCaseProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<StringResourceProvider> stringResourceProvider) {
    this.carsUseCaseProvider = carsUseCaseProvider;
    this.soatUseCaseProvider = soatUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.stringResourceProvider = stringResourceProvider;
  }

  @Override
  public MyCarsViewModel get() {
    // Providers are asked left to right, so if one throws, the ones after it are never called and
    // no view model is built; on success each call returns a new instance.
    return newInstance(carsUseCaseProvider.get(), soatUseCaseProvider.get(), sessionManagerProvider.get(), stringResourceProvider.get());
  }

  public static MyCarsViewModel_Factory create(
      javax.inject.Provider<CarsUseCase> carsUseCaseProvider,
      javax.inject.Provider<SoatUseCase> soatUseCaseProvider,
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<StringResourceProvider> stringResourceProvider) {
    return new MyCarsViewModel_Factory(Providers.asDaggerProvider(carsUseCaseProvider), Providers.asDaggerProvider(soatUseCaseProvider), Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(stringResourceProvider));
  }

  public static MyCarsViewModel_Factory create(Provider<CarsUseCase> carsUseCaseProvider,
      Provider<SoatUseCase> soatUseCaseProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<StringResourceProvider> stringResourceProvider) {
    return new MyCarsViewModel_Factory(carsUseCaseProvider, soatUseCaseProvider, sessionManagerProvider, stringResourceProvider);
  }

  /**
   * The parameter order mirrors the MyCarsViewModel constructor, and because the four types
   * differ, a mismatch fails at compile time.
   */
  public static MyCarsViewModel newInstance(CarsUseCase carsUseCase, SoatUseCase soatUseCase,
      SessionManager sessionManager, StringResourceProvider stringResourceProvider) {
    return new MyCarsViewModel(carsUseCase, soatUseCase, sessionManager, stringResourceProvider);
  }
}
