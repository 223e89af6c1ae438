/*
 * Builds SoatNewViewModel instances for dependency injection from ten providers. They cover
 * session state, session errors, the application context, the SOAT use case, string resources,
 * card tokens, a device id string, operations, the SelrinixManager and products. The get method
 * pulls one value from every provider and passes them to newInstance, the only place that calls
 * the view-model constructor. The two create overloads differ only in provider type, and
 * javax.inject providers are wrapped with Providers.asDaggerProvider before the constructor runs.
 */
package pe.jaltavex.portales.features.soat.ui.register;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.CardTokenUseCase;
import pe.jaltavex.portales.application.usescases.OperationUseCase;
import pe.jaltavex.portales.application.usescases.ProductsUseCase;
import pe.jaltavex.portales.application.usescases.SoatUseCase;
import pe.jaltavex.portales.managers.SelrinixManager;
import pe.jaltavex.portales.managers.SessionErrorManager;
import pe.jaltavex.portales.managers.SessionManager;
import pe.jaltavex.portales.managers.StringResourceProvider;

public final class SoatNewViewModel_Factory implements Factory<SoatNewViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SessionErrorManager> sessionErrorManagerProvider;

  /**
   * Typed as the general Context, so which concrete context reaches the view model is decided by
   * the binding in the graph.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<SoatUseCase> soatUseCaseProvider;

  private final Provider<StringResourceProvider> stringResourceProvider;

  private final Provider<CardTokenUseCase> cardTokenUseCaseProvider;

  /**
   * The only String-typed dependency, matched to the deviceId parameter purely by its seventh
   * position in each argument list.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<OperationUseCase> operationUseCaseProvider;

  private final Provider<SelrinixManager> selrinixManagerProvider;

  private final Provider<ProductsUseCase> productsUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get runs.
   */
  public SoatNewViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<SessionErrorManager> sessionErrorManagerProvider,
      Provider<Context> appContextProvider, Provider<SoatUseCase> soatUseCaseProvider,
      Provider<StringResourceProvider> stringResourceProvider,
      Provider<CardTokenUseCase> cardTokenUseCaseProvider, Provider<String> deviceIdProvider,
      Provider<OperationUseCase> operationUseCaseProvider,
      Provider<SelrinixManager> selrinixManagerProvider,
      Provider<ProductsUseCase> productsUseCaseProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionErrorManagerProvider = sessionErrorManagerProvider;
    this.appContextProvider = appContextProvider;
    this.soatUseCaseProvider = soatUseCaseProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.cardTokenUseCaseProvider = cardTokenUseCaseProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.operationUseCaseProvider = operationUseCaseProvider;
    this.selrinixManagerProvider = selrinixManagerProvider;
    this.productsUseCaseProvider = productsUseCaseProvider;
  }

  @Override
  public SoatNewViewModel get() {
    // Calls all ten providers in declaration order on each invocation, and each call builds a new
    // SoatNewViewModel. Unscoped bindings also yield new dependency objects, while scoped ones
    // hand back shared objects. If any provider throws, the exception propagates and no view model
    // is created.
    return newInstance(sessionManagerProvider.get(), sessionErrorManagerProvider.get(), appContextProvider.get(), soatUseCaseProvider.get(), stringResourceProvider.get(), cardTokenUseCaseProvider.get(), deviceIdProvider.get(), operationUseCaseProvider.get(), selrinixManagerProvider.get(), productsUseCaseProvider.get());
  }

  /**
   * Overload for callers that hold the standard javax.inject provider interface rather than
   * Dagger's own.
   */
  public static SoatNewViewModel_Factory create(
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<SessionErrorManager> sessionErrorManagerProvider,
      javax.inject.Provider<Context> appContextProvider,
      javax.inject.Provider<SoatUseCase> soatUseCaseProvider,
      javax.inject.Provider<StringResourceProvider> stringResourceProvider,
      javax.inject.Provider<CardTokenUseCase> cardTokenUseCaseProvider,
      javax.inject.Provider<String> deviceIdProvider,
      javax.inject.Provider<OperationUseCase> operationUseCaseProvider,
      javax.inject.Provider<SelrinixManager> selrinixManagerProvider,
      javax.inject.Provider<ProductsUseCase> productsUseCaseProvider) {
    // Each provider is wrapped so the fields keep the dagger.internal.Provider type, and the ten
    // arguments must keep the constructor's parameter order.
    return new SoatNewViewModel_Factory(Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(sessionErrorManagerProvider), Providers.asDaggerProvider(appContextProvider), Providers.asDaggerProvider(soatUseCaseProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(cardTokenUseCaseProvider), Providers.asDaggerProvider(deviceIdProvider), Providers.asDaggerProvider(operationUseCaseProvider), Providers.asDaggerProvider(selrinixManagerProvider), Providers.asDaggerProvider(productsUseCaseProvider));
  }

  public static SoatNewViewModel_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<SessionErrorManager> sessionErrorManagerProvider,
      Provider<Context> appContextProvider, Provider<SoatUseCase> soatUseCaseProvider,
      Provider<StringResourceProvider> stringResourceProvider,
      Provider<CardTokenUseCase> cardTokenUseCaseProvider, Provider<String> deviceIdProvider,
      Provider<OperationUseCase> operationUseCaseProvider,
      Provider<SelrinixManager> selrinixManagerProvider,
      Provider<ProductsUseCase> productsUseCaseProvider) {
    // Passes Dagger providers through unchanged.
    return new SoatNewViewModel_Factory(sessionManagerProvider, sessionErrorManagerProvider, appContextProvider, soatUseCaseProvider, stringResourceProvider, cardTokenUseCaseProvider, deviceIdProvider, operationUseCaseProvider, selrinixManagerProvider, productsUseCaseProvider);
  }

  /**
   * Adding or reordering a dependency means changing this signature together with the constructor,
   * get and both create overloads, or arguments of different types will no longer line up.
   */
  public static SoatNewViewModel newInstance(SessionManager sessionManager,
      SessionErrorManager sessionErrorManager, Context appContext, SoatUseCase soatUseCase,
      StringResourceProvider stringResourceProvider, CardTokenUseCase cardTokenUseCase,
      String deviceId, OperationUseCase operationUseCase, SelrinixManager selrinixManager,
      ProductsUseCase productsUseCase) {
    return new SoatNewViewModel(sessionManager, sessionErrorManager, appContext, soatUseCase, stringResourceProvider, cardTokenUseCase, deviceId, operationUseCase, selrinixManager, productsUseCase);
  }
}
