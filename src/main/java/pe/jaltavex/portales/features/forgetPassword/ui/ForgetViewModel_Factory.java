/*
 * Supplies ForgetViewModel objects to Dagger from one LoginUseCase provider, which is resolved
 * only when get runs rather than at construction.
 */
package pe.jaltavex.portales.features.forgetPassword.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.LoginUseCase;

public final class ForgetViewModel_Factory implements Factory<ForgetViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  public ForgetViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public ForgetViewModel get() {
    // Returns a new view model per call. Whether it shares the LoginUseCase with earlier ones
    // depends on that provider's scope.
    return newInstance(loginUseCaseProvider.get());
  }

  public static ForgetViewModel_Factory create(
      javax.inject.Provider<LoginUseCase> loginUseCaseProvider) {
    // javax.inject providers are wrapped by Providers.asDaggerProvider so the field keeps Dagger's
    // provider type.
    return new ForgetViewModel_Factory(Providers.asDaggerProvider(loginUseCaseProvider));
  }

  public static ForgetViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider) {
    return new ForgetViewModel_Factory(loginUseCaseProvider);
  }

  public static ForgetViewModel newInstance(LoginUseCase loginUseCase) {
    return new ForgetViewModel(loginUseCase);
  }
}
