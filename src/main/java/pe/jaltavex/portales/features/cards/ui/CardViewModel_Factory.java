/*
 * Supplies CardViewModel objects for dependency injection. It holds five providers, and each get()
 * call asks every one of them for a value and passes the values to newInstance, which calls the
 * CardViewModel constructor directly. The two create overloads differ only in what they accept:
 * javax.inject providers are wrapped first, while Dagger providers are used as given. Apart from
 * the providers, no state is kept between calls. Whether a dependency is shared or new each time
 * is therefore decided by its provider, not by this class.
 */
package pe.jaltavex.portales.features.cards.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.CardTokenUseCase;
import pe.jaltavex.portales.application.usescases.OperationUseCase;
import pe.jaltavex.portales.managers.SelrinixManager;
import pe.jaltavex.portales.managers.SessionManager;
import pe.jaltavex.portales.managers.StringResourceProvider;

public final class CardViewModel_Factory implements Factory<CardViewModel> {
  /**
   * Providers are stored here, not resolved, so building the factory creates no dependency.
   * Nothing is fetched until get() is called.
   */
  private final Provider<CardTokenUseCase> cardTokenUseCaseProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<StringResourceProvider> stringResourceProvider;

  private final Provider<SelrinixManager> selrinixManagerProvider;

  private final Provider<OperationUseCase> operationUseCaseProvider;

  public CardViewModel_Factory(Provider<CardTokenUseCase> cardTokenUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<StringResourceProvider> stringResourceProvider,
      Provider<SelrinixManager> selrinixManagerProvider,
      Provider<OperationUseCase> operationUseCaseProvider) {
    this.cardTokenUseCaseProvider = cardTokenUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.selrinixManagerProvider = selrinixManagerProvider;
    this.operationUseCaseProvider = operationUseCaseProvider;
  }

  @Override
  public CardViewModel get() {
    // Arguments must follow the CardViewModel constructor order: token use case, session, strings,
    // Selrinix manager, operation use case. The provider fields are declared in this same order.
    return newInstance(cardTokenUseCaseProvider.get(), sessionManagerProvider.get(), stringResourceProvider.get(), selrinixManagerProvider.get(), operationUseCaseProvider.get());
  }

  public static CardViewModel_Factory create(
      javax.inject.Provider<CardTokenUseCase> cardTokenUseCaseProvider,
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<StringResourceProvider> stringResourceProvider,
      javax.inject.Provider<SelrinixManager> selrinixManagerProvider,
      javax.inject.Provider<OperationUseCase> operationUseCaseProvider) {
    // Each argument is wrapped separately and passed in the same order as the constructor
    // parameters. All five types differ, so a swapped argument fails to compile instead of feeding
    // the wrong provider into a field.
    return new CardViewModel_Factory(Providers.asDaggerProvider(cardTokenUseCaseProvider), Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(selrinixManagerProvider), Providers.asDaggerProvider(operationUseCaseProvider));
  }

  public static CardViewModel_Factory create(Provider<CardTokenUseCase> cardTokenUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<StringResourceProvider> stringResourceProvider,
      Provider<SelrinixManager> selrinixManagerProvider,
      Provider<OperationUseCase> operationUseCaseProvider) {
    return new CardViewModel_Factory(cardTokenUseCaseProvider, sessionManagerProvider, stringResourceProvider, selrinixManagerProvider, operationUseCaseProvider);
  }

  /**
   * Static, so code that already holds resolved objects can build a CardViewModel without any
   * provider; the parameter order matches the constructor.
   */
  public static CardViewModel newInstance(CardTokenUseCase ctuc, SessionManager sessionManager,
      StringResourceProvider stringResourceProvider, SelrinixManager selrinixManager,
      OperationUseCase ouc) {
    return new CardViewModel(ctuc, sessionManager, stringResourceProvider, selrinixManager, ouc);
  }
}
