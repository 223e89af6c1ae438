/*
 * Builds RegisterEmailViewModel objects from a login use case provider. get fetches a fresh value
 * from that provider on each call and passes it to newInstance, which calls the view model
 * constructor.
 */
package pe.jaltavex.portales.features.registerUser.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.LoginUseCase;

public final class RegisterEmailViewModel_Factory implements Factory<RegisterEmailViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  public RegisterEmailViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public RegisterEmailViewModel get() {
    return newInstance(loginUseCaseProvider.get());
  }

  public static RegisterEmailViewModel_Factory create(
      javax.inject.Provider<LoginUseCase> loginUseCaseProvider) {
    // Converts the javax.inject provider with Providers.asDaggerProvider, so this overload stores
    // the same field type as the other one.
    return new RegisterEmailViewModel_Factory(Providers.asDaggerProvider(loginUseCaseProvider));
  }

  public static RegisterEmailViewModel_Factory create(
      Provider<LoginUseCase> loginUseCaseProvider) {
    return new RegisterEmailViewModel_Factory(loginUseCaseProvider);
  }

  public static RegisterEmailViewModel newInstance(LoginUseCase loginUseCase) {
    return new RegisterEmailViewModel(loginUseCase);
  }
}
