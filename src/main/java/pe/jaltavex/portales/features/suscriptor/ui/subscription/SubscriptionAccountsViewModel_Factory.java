/*
 * Builds SubscriptionAccountsViewModel instances for Dagger. The constructor stores four
 * dependency providers, and each get() call takes one value from each provider and passes them to
 * newInstance, which calls the ViewModel constructor. The two create overloads differ only in the
 * provider type they accept: the javax.inject one wraps each provider with
 * Providers.asDaggerProvider first. The only shared state is the final provider fields, so get()
 * may be called any number of times.
 */
package pe.jaltavex.portales.features.suscriptor.ui.subscription;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.AbonadoUseCase;
import pe.jaltavex.portales.application.usescases.CardTokenUseCase;
import pe.jaltavex.portales.managers.SessionManager;
import pe.jaltavex.portales.managers.StringResourceProvider;

public final class SubscriptionAccountsViewModel_Factory implements Factory<SubscriptionAccountsViewModel> {
  /**
   * Each field is read only inside get(), so a dependency is resolved when a ViewModel is built,
   * not when the factory is created.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CardTokenUseCase> cardTokenUseCaseProvider;

  private final Provider<AbonadoUseCase> abonadoUseCaseProvider;

  private final Provider<StringResourceProvider> stringResourceProvider;

  public SubscriptionAccountsViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<CardTokenUseCase> cardTokenUseCaseProvider,
      Provider<AbonadoUseCase> abonadoUseCaseProvider,
      Provider<StringResourceProvider> stringResourceProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.cardTokenUseCaseProvider = cardTokenUseCaseProvider;
    this.abonadoUseCaseProvider = abonadoUseCaseProvider;
    this.stringResourceProvider = stringResourceProvider;
  }

  /**
   * Builds a new ViewModel on every call. Whether its dependencies are also new depends on the
   * bindings behind the providers. Java evaluates the arguments left to right, so the providers
   * are queried in constructor order.
   */
  @Override
  public SubscriptionAccountsViewModel get() {
    return newInstance(sessionManagerProvider.get(), cardTokenUseCaseProvider.get(), abonadoUseCaseProvider.get(), stringResourceProvider.get());
  }

  /**
   * Adapts javax.inject providers so the same factory can be built from either provider API.
   */
  public static SubscriptionAccountsViewModel_Factory create(
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<CardTokenUseCase> cardTokenUseCaseProvider,
      javax.inject.Provider<AbonadoUseCase> abonadoUseCaseProvider,
      javax.inject.Provider<StringResourceProvider> stringResourceProvider) {
    return new SubscriptionAccountsViewModel_Factory(Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(cardTokenUseCaseProvider), Providers.asDaggerProvider(abonadoUseCaseProvider), Providers.asDaggerProvider(stringResourceProvider));
  }

  public static SubscriptionAccountsViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CardTokenUseCase> cardTokenUseCaseProvider,
      Provider<AbonadoUseCase> abonadoUseCaseProvider,
      Provider<StringResourceProvider> stringResourceProvider) {
    return new SubscriptionAccountsViewModel_Factory(sessionManagerProvider, cardTokenUseCaseProvider, abonadoUseCaseProvider, stringResourceProvider);
  }

  /**
   * Constructs the ViewModel directly from dependencies that are already resolved. The parameter
   * order must match the ViewModel constructor.
   */
  public static SubscriptionAccountsViewModel newInstance(SessionManager sessionManager,
      CardTokenUseCase cardTokenUseCase, AbonadoUseCase abonadoUseCase,
      StringResourceProvider stringResourceProvider) {
    return new SubscriptionAccountsViewModel(sessionManager, cardTokenUseCase, abonadoUseCase, stringResourceProvider);
  }
}
