/*
 * Builds TicketScannerViewModel objects for Dagger from nine injected providers. The constructor
 * stores the providers, and each get call asks every one of them for a value, then hands those
 * values to newInstance, which calls the view model constructor with the same arguments in the
 * same order. The create overloads take either javax.inject or Dagger providers, and wrap
 * javax.inject ones before storing them. The factory caches nothing itself, so whether repeated
 * get calls share dependencies depends only on how each provider is scoped.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.CardTokenUseCase;
import pe.jaltavex.portales.application.usescases.OperationUseCase;
import pe.jaltavex.portales.application.usescases.ProductsUseCase;
import pe.jaltavex.portales.application.usescases.TicketUseCase;
import pe.jaltavex.portales.managers.SelrinixManager;
import pe.jaltavex.portales.managers.SessionManager;
import pe.jaltavex.portales.managers.StringResourceProvider;

/**
 * Silences unchecked, raw-type, cast, deprecation, nullness and Kotlin-internal warnings across
 * the whole factory class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class TicketScannerViewModel_Factory implements Factory<TicketScannerViewModel> {
  // Each provider field is read only inside get, once per call, so a provider that builds a fresh
  // object gives each view model its own copy.
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CardTokenUseCase> cardTokenUseCaseProvider;

  private final Provider<TicketUseCase> ticketUseCaseProvider;

  private final Provider<StringResourceProvider> stringResourceProvider;

  // The device identifier arrives as a bare String, so its type alone does not say which String
  // binding fills it; that choice is made by whoever calls create or the constructor.
  private final Provider<String> deviceIdProvider;

  private final Provider<SelrinixManager> selrinixManagerProvider;

  private final Provider<OperationUseCase> operationUseCaseProvider;

  private final Provider<ProductsUseCase> productsUseCaseProvider;

  // The SavedStateHandle comes from a provider like every other input, so the object bound for it
  // is resolved each time get runs.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Parameter order here must match the order used in get and newInstance, because the values are
  // passed by position.
  public TicketScannerViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<CardTokenUseCase> cardTokenUseCaseProvider,
      Provider<TicketUseCase> ticketUseCaseProvider,
      Provider<StringResourceProvider> stringResourceProvider,
      Provider<String> deviceIdProvider, Provider<SelrinixManager> selrinixManagerProvider,
      Provider<OperationUseCase> operationUseCaseProvider,
      Provider<ProductsUseCase> productsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.cardTokenUseCaseProvider = cardTokenUseCaseProvider;
    this.ticketUseCaseProvider = ticketUseCaseProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.selrinixManagerProvider = selrinixManagerProvider;
    this.operationUseCaseProvider = operationUseCaseProvider;
    this.productsUseCaseProvider = productsUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TicketScannerViewModel get() {
    // Calls the nine providers left to right in declaration order, so any provider that fails
    // stops the call before the view model is built; each successful call returns a new view
    // model.
    return newInstance(sessionManagerProvider.get(), cardTokenUseCaseProvider.get(), ticketUseCaseProvider.get(), stringResourceProvider.get(), deviceIdProvider.get(), selrinixManagerProvider.get(), operationUseCaseProvider.get(), productsUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider so that both overloads end up
  // storing the same Dagger provider type.
  public static TicketScannerViewModel_Factory create(
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<CardTokenUseCase> cardTokenUseCaseProvider,
      javax.inject.Provider<TicketUseCase> ticketUseCaseProvider,
      javax.inject.Provider<StringResourceProvider> stringResourceProvider,
      javax.inject.Provider<String> deviceIdProvider,
      javax.inject.Provider<SelrinixManager> selrinixManagerProvider,
      javax.inject.Provider<OperationUseCase> operationUseCaseProvider,
      javax.inject.Provider<ProductsUseCase> productsUseCaseProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TicketScannerViewModel_Factory(Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(cardTokenUseCaseProvider), Providers.asDaggerProvider(ticketUseCaseProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(deviceIdProvider), Providers.asDaggerProvider(selrinixManagerProvider), Providers.asDaggerProvider(operationUseCaseProvider), Providers.asDaggerProvider(productsUseCaseProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  // Passes Dagger providers straight through with no wrapping.
  public static TicketScannerViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CardTokenUseCase> cardTokenUseCaseProvider,
      Provider<TicketUseCase> ticketUseCaseProvider,
      Provider<StringResourceProvider> stringResourceProvider,
      Provider<String> deviceIdProvider, Provider<SelrinixManager> selrinixManagerProvider,
      Provider<OperationUseCase> operationUseCaseProvider,
      Provider<ProductsUseCase> productsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TicketScannerViewModel_Factory(sessionManagerProvider, cardTokenUseCaseProvider, ticketUseCaseProvider, stringResourceProvider, deviceIdProvider, selrinixManagerProvider, operationUseCaseProvider, productsUseCaseProvider, savedStateHandleProvider);
  }

  // Builds the view model directly from ready values, with no providers involved; get uses it, and
  // it can also be called on its own to supply the dependencies by hand.
  public static TicketScannerViewModel newInstance(SessionManager sessionManager,
      CardTokenUseCase cardTokenUseCase, TicketUseCase ticketUseCase,
      StringResourceProvider stringResourceProvider, String deviceId,
      SelrinixManager selrinixManager, OperationUseCase operationUseCase,
      ProductsUseCase productsUseCase, SavedStateHandle savedStateHandle) {
    return new TicketScannerViewModel(sessionManager, cardTokenUseCase, ticketUseCase, stringResourceProvider, deviceId, selrinixManager, operationUseCase, productsUseCase, savedStateHandle);
  }
}
