/*
 * Builds TestViewModel instances for Dagger from a GoogleSignInClient provider and a
 * StationListUseCase provider. Each get() resolves both and passes them to newInstance. The
 * javax.inject create overload wraps its providers with Providers.asDaggerProvider.
 */
package pe.jaltavex.portales.features.test;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.StationListUseCase;

public final class TestViewModel_Factory implements Factory<TestViewModel> {
  private final Provider<GoogleSignInClient> googleSignInClientProvider;

  private final Provider<StationListUseCase> useCaseProvider;

  public TestViewModel_Factory(Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<StationListUseCase> useCaseProvider) {
    this.googleSignInClientProvider = googleSignInClientProvider;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Creates a new ViewModel each time. The sign-in client is fetched before the use case, matching
   * the constructor order.
   */
  @Override
  public TestViewModel get() {
    return newInstance(googleSignInClientProvider.get(), useCaseProvider.get());
  }

  public static TestViewModel_Factory create(
      javax.inject.Provider<GoogleSignInClient> googleSignInClientProvider,
      javax.inject.Provider<StationListUseCase> useCaseProvider) {
    return new TestViewModel_Factory(Providers.asDaggerProvider(googleSignInClientProvider), Providers.asDaggerProvider(useCaseProvider));
  }

  public static TestViewModel_Factory create(
      Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<StationListUseCase> useCaseProvider) {
    return new TestViewModel_Factory(googleSignInClientProvider, useCaseProvider);
  }

  public static TestViewModel newInstance(GoogleSignInClient googleSignInClient,
      StationListUseCase useCase) {
    return new TestViewModel(googleSignInClient, useCase);
  }
}
