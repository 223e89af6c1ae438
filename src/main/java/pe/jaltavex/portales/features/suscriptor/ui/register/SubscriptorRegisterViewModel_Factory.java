/*
 * Builds SubscriptorRegisterViewModel objects for Dagger from ten providers: a session manager,
 * use cases for station lists, card tokens, abonados, operations and products, a LocationTracker,
 * string resources, a String device id and a SelrinixManager. The constructor only stores the
 * providers, and get() resolves all ten on each call and hands them to newInstance, the single
 * call site of the ViewModel constructor. The two create overloads differ only in provider type;
 * the javax.inject one is adapted first.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.AbonadoUseCase;
import pe.jaltavex.portales.application.usescases.CardTokenUseCase;
import pe.jaltavex.portales.application.usescases.OperationUseCase;
import pe.jaltavex.portales.application.usescases.ProductsUseCase;
import pe.jaltavex.portales.application.usescases.StationListUseCase;
import pe.jaltavex.portales.managers.SelrinixManager;
import pe.jaltavex.portales.managers.SessionManager;
import pe.jaltavex.portales.managers.StringResourceProvider;
import pe.jaltavex.portales.managers.location.LocationTracker;

public final class SubscriptorRegisterViewModel_Factory implements Factory<SubscriptorRegisterViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<StationListUseCase> stationListUseCaseProvider;

  private final Provider<CardTokenUseCase> cardTokenUseCaseProvider;

  /**
   * Resolved like the others on each get() call, so the ViewModel receives whatever
   * LocationTracker the graph supplies at that moment.
   */
  private final Provider<LocationTracker> locationTrackerProvider;

  private final Provider<AbonadoUseCase> abonadoUseCaseProvider;

  /**
   * Holds a Dagger provider of StringResourceProvider, not the resource object; get() resolves it,
   * and newInstance receives the object under the same name.
   */
  private final Provider<StringResourceProvider> stringResourceProvider;

  /**
   * Supplies whichever String the graph binds for this parameter, read again on each get().
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<SelrinixManager> selrinixManagerProvider;

  private final Provider<OperationUseCase> operationUseCaseProvider;

  private final Provider<ProductsUseCase> productsUseCaseProvider;

  /**
   * Only stores the providers, so building the factory creates no dependency; the parameter order
   * matches newInstance and the ViewModel constructor.
   */
  public SubscriptorRegisterViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<StationListUseCase> stationListUseCaseProvider,
      Provider<CardTokenUseCase> cardTokenUseCaseProvider,
      Provider<LocationTracker> locationTrackerProvider,
      Provider<AbonadoUseCase> abonadoUseCaseProvider,
      Provider<StringResourceProvider> stringResourceProvider, Provider<String> deviceIdProvider,
      Provider<SelrinixManager> selrinixManagerProvider,
      Provider<OperationUseCase> operationUseCaseProvider,
      Provider<ProductsUseCase> productsUseCaseProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.stationListUseCaseProvider = stationListUseCaseProvider;
    this.cardTokenUseCaseProvider = cardTokenUseCaseProvider;
    this.locationTrackerProvider = locationTrackerProvider;
    this.abonadoUseCaseProvider = abonadoUseCaseProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.selrinixManagerProvider = selrinixManagerProvider;
    this.operationUseCaseProvider = operationUseCaseProvider;
    this.productsUseCaseProvider = productsUseCaseProvider;
  }

  @Override
  public SubscriptorRegisterViewModel get() {
    // Each call builds a new ViewModel after calling all ten providers' get() in argument order. A
    // provider that throws here stops construction before the ViewModel exists. Whether the
    // dependencies are shared depends on each binding.
    return newInstance(sessionManagerProvider.get(), stationListUseCaseProvider.get(), cardTokenUseCaseProvider.get(), locationTrackerProvider.get(), abonadoUseCaseProvider.get(), stringResourceProvider.get(), deviceIdProvider.get(), selrinixManagerProvider.get(), operationUseCaseProvider.get(), productsUseCaseProvider.get());
  }

  public static SubscriptorRegisterViewModel_Factory create(
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<StationListUseCase> stationListUseCaseProvider,
      javax.inject.Provider<CardTokenUseCase> cardTokenUseCaseProvider,
      javax.inject.Provider<LocationTracker> locationTrackerProvider,
      javax.inject.Provider<AbonadoUseCase> abonadoUseCaseProvider,
      javax.inject.Provider<StringResourceProvider> stringResourceProvider,
      javax.inject.Provider<String> deviceIdProvider,
      javax.inject.Provider<SelrinixManager> selrinixManagerProvider,
      javax.inject.Provider<OperationUseCase> operationUseCaseProvider,
      javax.inject.Provider<ProductsUseCase> productsUseCaseProvider) {
    // Adapts each javax.inject.Provider through Providers.asDaggerProvider, keeping the
    // constructor's order, so the factory stores only dagger.internal.Provider values.
    return new SubscriptorRegisterViewModel_Factory(Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(stationListUseCaseProvider), Providers.asDaggerProvider(cardTokenUseCaseProvider), Providers.asDaggerProvider(locationTrackerProvider), Providers.asDaggerProvider(abonadoUseCaseProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(deviceIdProvider), Providers.asDaggerProvider(selrinixManagerProvider), Providers.asDaggerProvider(operationUseCaseProvider), Providers.asDaggerProvider(productsUseCaseProvider));
  }

  public static SubscriptorRegisterViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<StationListUseCase> stationListUseCaseProvider,
      Provider<CardTokenUseCase> cardTokenUseCaseProvider,
      Provider<LocationTracker> locationTrackerProvider,
      Provider<AbonadoUseCase> abonadoUseCaseProvider,
      Provider<StringResourceProvider> stringResourceProvider, Provider<String> deviceIdProvider,
      Provider<SelrinixManager> selrinixManagerProvider,
      Provider<OperationUseCase> operationUseCaseProvider,
      Provider<ProductsUseCase> productsUseCaseProvider) {
    // Passes the Dagger providers through unchanged.
    return new SubscriptorRegisterViewModel_Factory(sessionManagerProvider, stationListUseCaseProvider, cardTokenUseCaseProvider, locationTrackerProvider, abonadoUseCaseProvider, stringResourceProvider, deviceIdProvider, selrinixManagerProvider, operationUseCaseProvider, productsUseCaseProvider);
  }

  public static SubscriptorRegisterViewModel newInstance(SessionManager sessionManager,
      StationListUseCase stationListUseCase, CardTokenUseCase cardTokenUseCase,
      LocationTracker locationTracker, AbonadoUseCase abonadoUseCase,
      StringResourceProvider stringResourceProvider, String deviceId,
      SelrinixManager selrinixManager, OperationUseCase operationUseCase,
      ProductsUseCase productsUseCase) {
    // Builds the ViewModel directly from ready objects, with no providers involved, in the
    // ViewModel constructor's declared order; get() reaches it the same way.
    return new SubscriptorRegisterViewModel(sessionManager, stationListUseCase, cardTokenUseCase, locationTracker, abonadoUseCase, stringResourceProvider, deviceId, selrinixManager, operationUseCase, productsUseCase);
  }
}
