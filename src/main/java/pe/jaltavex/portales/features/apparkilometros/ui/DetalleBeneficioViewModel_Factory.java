/*
 * Builds DetalleBeneficioViewModel objects from a use-case provider and a string-resource
 * provider, which are held in final fields. A call to get fetches one value from each provider and
 * forwards them to newInstance, which invokes the constructor with the use case first and the
 * string provider second.
 */
package pe.jaltavex.portales.features.apparkilometros.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.ApparkilometrosUseCase;
import pe.jaltavex.portales.managers.StringResourceProvider;

public final class DetalleBeneficioViewModel_Factory implements Factory<DetalleBeneficioViewModel> {
  private final Provider<ApparkilometrosUseCase> apparkilometrosUseCaseProvider;

  private final Provider<StringResourceProvider> stringResourceProvider;

  public DetalleBeneficioViewModel_Factory(
      Provider<ApparkilometrosUseCase> apparkilometrosUseCaseProvider,
      Provider<StringResourceProvider> stringResourceProvider) {
    this.apparkilometrosUseCaseProvider = apparkilometrosUseCaseProvider;
    this.stringResourceProvider = stringResourceProvider;
  }

  @Override
  public DetalleBeneficioViewModel get() {
    // Each call produces a fresh view model, while the reuse of its dependencies depends on the
    // scope of the providers.
    return newInstance(apparkilometrosUseCaseProvider.get(), stringResourceProvider.get());
  }

  public static DetalleBeneficioViewModel_Factory create(
      javax.inject.Provider<ApparkilometrosUseCase> apparkilometrosUseCaseProvider,
      javax.inject.Provider<StringResourceProvider> stringResourceProvider) {
    // Converts the javax.inject providers with Providers.asDaggerProvider so that they fit the
    // Dagger-typed fields.
    return new DetalleBeneficioViewModel_Factory(Providers.asDaggerProvider(apparkilometrosUseCaseProvider), Providers.asDaggerProvider(stringResourceProvider));
  }

  public static DetalleBeneficioViewModel_Factory create(
      Provider<ApparkilometrosUseCase> apparkilometrosUseCaseProvider,
      Provider<StringResourceProvider> stringResourceProvider) {
    return new DetalleBeneficioViewModel_Factory(apparkilometrosUseCaseProvider, stringResourceProvider);
  }

  /**
   * Builds the view model from dependencies the caller already holds, with no providers involved.
   */
  public static DetalleBeneficioViewModel newInstance(
      ApparkilometrosUseCase apparkilometrosUseCase, StringResourceProvider stringResourceProvider) {
    return new DetalleBeneficioViewModel(apparkilometrosUseCase, stringResourceProvider);
  }
}
