/*
 * Builds SuscriptorPaysViewModel objects for Dagger from eight providers: a session manager, use
 * cases for card tokens, abonados, operations and products, string resources, a String device id
 * and a SelrinixManager. The constructor only stores the providers, and get() resolves all eight
 * and passes them to newInstance, the single call site of the ViewModel constructor. Both create
 * overloads end in that constructor, one after adapting javax.inject providers.
 */
package pe.jaltavex.portales.features.suscriptor.ui.pays;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.AbonadoUseCase;
import pe.jaltavex.portales.application.usescases.CardTokenUseCase;
import pe.jaltavex.portales.application.usescases.OperationUseCase;
import pe.jaltavex.portales.application.usescases.ProductsUseCase;
import pe.jaltavex.portales.managers.SelrinixManager;
import pe.jaltavex.portales.managers.SessionManager;
import pe.jaltavex.portales.managers.StringResourceProvider;

public final class SuscriptorPaysViewModel_Factory implements Factory<SuscriptorPaysViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CardTokenUseCase> cardTokenUseCaseProvider;

  private final Provider<AbonadoUseCase> abonadoUseCaseProvider;

  /**
   * Holds a Dagger provider of StringResourceProvider, not a StringResourceProvider itself; get()
   * resolves it before passing the object on.
   */
  private final Provider<StringResourceProvider> stringResourceProvider;

  /**
   * Supplies whichever String the object graph binds for this parameter, and get() calls it again
   * on every call.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<SelrinixManager> selrinixManagerProvider;

  private final Provider<OperationUseCase> operationUseCaseProvider;

  private final Provider<ProductsUseCase> productsUseCaseProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get(); the
   * parameter order matches newInstance and the ViewModel constructor.
   */
  public SuscriptorPaysViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<CardTokenUseCase> cardTokenUseCaseProvider,
      Provider<AbonadoUseCase> abonadoUseCaseProvider,
      Provider<StringResourceProvider> stringResourceProvider, Provider<String> deviceIdProvider,
      Provider<SelrinixManager> selrinixManagerProvider,
      Provider<OperationUseCase> operationUseCaseProvider,
      Provider<ProductsUseCase> productsUseCaseProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.cardTokenUseCaseProvider = cardTokenUseCaseProvider;
    this.abonadoUseCaseProvider = abonadoUseCaseProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.selrinixManagerProvider = selrinixManagerProvider;
    this.operationUseCaseProvider = operationUseCaseProvider;
    this.productsUseCaseProvider = productsUseCaseProvider;
  }

  @Override
  public SuscriptorPaysViewModel get() {
    // Each call builds a new ViewModel after calling every provider's get() in argument order.
    // Whether those dependencies are new objects or shared ones depends on how each provider was
    // bound.
    return newInstance(sessionManagerProvider.get(), cardTokenUseCaseProvider.get(), abonadoUseCaseProvider.get(), stringResourceProvider.get(), deviceIdProvider.get(), selrinixManagerProvider.get(), operationUseCaseProvider.get(), productsUseCaseProvider.get());
  }

  public static SuscriptorPaysViewModel_Factory create(
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<CardTokenUseCase> cardTokenUseCaseProvider,
      javax.inject.Provider<AbonadoUseCase> abonadoUseCaseProvider,
      javax.inject.Provider<StringResourceProvider> stringResourceProvider,
      javax.inject.Provider<String> deviceIdProvider,
      javax.inject.Provider<SelrinixManager> selrinixManagerProvider,
      javax.inject.Provider<OperationUseCase> operationUseCaseProvider,
      javax.inject.Provider<ProductsUseCase> productsUseCaseProvider) {
    // Adapts each javax.inject.Provider with Providers.asDaggerProvider, keeping the constructor's
    // order, so the factory stores only dagger.internal.Provider values.
    return new SuscriptorPaysViewModel_Factory(Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(cardTokenUseCaseProvider), Providers.asDaggerProvider(abonadoUseCaseProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(deviceIdProvider), Providers.asDaggerProvider(selrinixManagerProvider), Providers.asDaggerProvider(operationUseCaseProvider), Providers.asDaggerProvider(productsUseCaseProvider));
  }

  public static SuscriptorPaysViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CardTokenUseCase> cardTokenUseCaseProvider,
      Provider<AbonadoUseCase> abonadoUseCaseProvider,
      Provider<StringResourceProvider> stringResourceProvider, Provider<String> deviceIdProvider,
      Provider<SelrinixManager> selrinixManagerProvider,
      Provider<OperationUseCase> operationUseCaseProvider,
      Provider<ProductsUseCase> productsUseCaseProvider) {
    // Passes the Dagger providers through unchanged.
    return new SuscriptorPaysViewModel_Factory(sessionManagerProvider, cardTokenUseCaseProvider, abonadoUseCaseProvider, stringResourceProvider, deviceIdProvider, selrinixManagerProvider, operationUseCaseProvider, productsUseCaseProvider);
  }

  public static SuscriptorPaysViewModel newInstance(SessionManager sessionManager,
      CardTokenUseCase cardTokenUseCase, AbonadoUseCase abonadoUseCase,
      StringResourceProvider stringResourceProvider, String deviceId,
      SelrinixManager selrinixManager, OperationUseCase operationUseCase,
      ProductsUseCase productsUseCase) {
    // Builds the ViewModel straight from the given objects, with no providers involved, in the
    // order the ViewModel constructor declares them.
    return new SuscriptorPaysViewModel(sessionManager, cardTokenUseCase, abonadoUseCase, stringResourceProvider, deviceId, selrinixManager, operationUseCase, productsUseCase);
  }
}
