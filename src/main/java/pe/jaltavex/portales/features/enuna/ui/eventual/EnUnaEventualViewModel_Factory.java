/*
 * Builds EnUnaEventualViewModel objects for Dagger from five providers, one per constructor
 * dependency. The providers are stored as given and are only asked for values inside get, so
 * nothing is resolved when the factory is created. get resolves all five and hands them to
 * newInstance, the only place that calls the view model constructor, so each call yields a new
 * view model. The two create overloads differ only in the provider type they accept.
 */
package pe.jaltavex.portales.features.enuna.ui.eventual;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.CardTokenUseCase;
import pe.jaltavex.portales.application.usescases.EnUnaAbonadoUseCase;
import pe.jaltavex.portales.application.usescases.EnUnaEventualUseCase;
import pe.jaltavex.portales.managers.SessionManager;
import pe.jaltavex.portales.managers.StringResourceProvider;

public final class EnUnaEventualViewModel_Factory implements Factory<EnUnaEventualViewModel> {
  /**
   * These fields hold providers, not resolved objects. Whether two view models share a session
   * manager or a use case depends on how these providers are scoped.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<EnUnaEventualUseCase> eventualUseCaseProvider;

  private final Provider<EnUnaAbonadoUseCase> abonadoUseCaseProvider;

  private final Provider<CardTokenUseCase> cardTokenUseCaseProvider;

  private final Provider<StringResourceProvider> stringResourceProvider;

  public EnUnaEventualViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<EnUnaEventualUseCase> eventualUseCaseProvider,
      Provider<EnUnaAbonadoUseCase> abonadoUseCaseProvider,
      Provider<CardTokenUseCase> cardTokenUseCaseProvider,
      Provider<StringResourceProvider> stringResourceProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.eventualUseCaseProvider = eventualUseCaseProvider;
    this.abonadoUseCaseProvider = abonadoUseCaseProvider;
    this.cardTokenUseCaseProvider = cardTokenUseCaseProvider;
    this.stringResourceProvider = stringResourceProvider;
  }

  @Override
  public EnUnaEventualViewModel get() {
    // Every provider is queried on each call, in constructor parameter order. A provider that
    // throws stops construction before newInstance runs.
    return newInstance(sessionManagerProvider.get(), eventualUseCaseProvider.get(), abonadoUseCaseProvider.get(), cardTokenUseCaseProvider.get(), stringResourceProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider, so the
   * fields keep a single provider type.
   */
  public static EnUnaEventualViewModel_Factory create(
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<EnUnaEventualUseCase> eventualUseCaseProvider,
      javax.inject.Provider<EnUnaAbonadoUseCase> abonadoUseCaseProvider,
      javax.inject.Provider<CardTokenUseCase> cardTokenUseCaseProvider,
      javax.inject.Provider<StringResourceProvider> stringResourceProvider) {
    return new EnUnaEventualViewModel_Factory(Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(eventualUseCaseProvider), Providers.asDaggerProvider(abonadoUseCaseProvider), Providers.asDaggerProvider(cardTokenUseCaseProvider), Providers.asDaggerProvider(stringResourceProvider));
  }

  /**
   * Dagger-typed providers need no adapting and are passed straight through.
   */
  public static EnUnaEventualViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<EnUnaEventualUseCase> eventualUseCaseProvider,
      Provider<EnUnaAbonadoUseCase> abonadoUseCaseProvider,
      Provider<CardTokenUseCase> cardTokenUseCaseProvider,
      Provider<StringResourceProvider> stringResourceProvider) {
    return new EnUnaEventualViewModel_Factory(sessionManagerProvider, eventualUseCaseProvider, abonadoUseCaseProvider, cardTokenUseCaseProvider, stringResourceProvider);
  }

  /**
   * Usable without providers when the five dependencies are already in hand; get also goes through
   * here.
   */
  public static EnUnaEventualViewModel newInstance(SessionManager sessionManager,
      EnUnaEventualUseCase eventualUseCase, EnUnaAbonadoUseCase abonadoUseCase,
      CardTokenUseCase cardTokenUseCase, StringResourceProvider stringResourceProvider) {
    return new EnUnaEventualViewModel(sessionManager, eventualUseCase, abonadoUseCase, cardTokenUseCase, stringResourceProvider);
  }
}
