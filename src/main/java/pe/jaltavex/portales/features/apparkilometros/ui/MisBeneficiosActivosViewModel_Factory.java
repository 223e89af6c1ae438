/*
 * Creates MisBeneficiosActivosViewModel objects from two stored providers, one for the
 * Apparkilometros use case and one for string resources. Each get draws a value from both
 * providers and passes them to newInstance, which calls the view model constructor with the use
 * case first and the string provider second.
 */
package pe.jaltavex.portales.features.apparkilometros.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.ApparkilometrosUseCase;
import pe.jaltavex.portales.managers.StringResourceProvider;

public final class MisBeneficiosActivosViewModel_Factory implements Factory<MisBeneficiosActivosViewModel> {
  private final Provider<ApparkilometrosUseCase> apparkilometrosUseCaseProvider;

  private final Provider<StringResourceProvider> stringResourceProvider;

  public MisBeneficiosActivosViewModel_Factory(
      Provider<ApparkilometrosUseCase> apparkilometrosUseCaseProvider,
      Provider<StringResourceProvider> stringResourceProvider) {
    this.apparkilometrosUseCaseProvider = apparkilometrosUseCaseProvider;
    this.stringResourceProvider = stringResourceProvider;
  }

  @Override
  public MisBeneficiosActivosViewModel get() {
    // Every call yields a new view model, but whether the dependencies are shared across calls
    // depends on how their providers are scoped.
    return newInstance(apparkilometrosUseCaseProvider.get(), stringResourceProvider.get());
  }

  public static MisBeneficiosActivosViewModel_Factory create(
      javax.inject.Provider<ApparkilometrosUseCase> apparkilometrosUseCaseProvider,
      javax.inject.Provider<StringResourceProvider> stringResourceProvider) {
    // Adapts both javax.inject providers to the Dagger Provider type before they are stored in the
    // fields.
    return new MisBeneficiosActivosViewModel_Factory(Providers.asDaggerProvider(apparkilometrosUseCaseProvider), Providers.asDaggerProvider(stringResourceProvider));
  }

  public static MisBeneficiosActivosViewModel_Factory create(
      Provider<ApparkilometrosUseCase> apparkilometrosUseCaseProvider,
      Provider<StringResourceProvider> stringResourceProvider) {
    return new MisBeneficiosActivosViewModel_Factory(apparkilometrosUseCaseProvider, stringResourceProvider);
  }

  /**
   * Builds the view model straight from dependencies the caller already has, bypassing the
   * providers.
   */
  public static MisBeneficiosActivosViewModel newInstance(
      ApparkilometrosUseCase apparkilometrosUseCase, StringResourceProvider stringResourceProvider) {
    return new MisBeneficiosActivosViewModel(apparkilometrosUseCase, stringResourceProvider);
  }
}
