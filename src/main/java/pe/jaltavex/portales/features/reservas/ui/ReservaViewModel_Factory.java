/*
 * Creates ReservaViewModel objects through Dagger. Seven providers are held, one for each
 * constructor argument. get pulls one value from each provider in constructor order and hands them
 * to newInstance, which calls the constructor directly. The two create overloads differ only in
 * whether the incoming providers are javax.inject ones, which are adapted first, or Dagger's own.
 */
package pe.jaltavex.portales.features.reservas.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.CardTokenUseCase;
import pe.jaltavex.portales.application.usescases.OperationUseCase;
import pe.jaltavex.portales.application.usescases.ReservaUseCase;
import pe.jaltavex.portales.managers.SelrinixManager;
import pe.jaltavex.portales.managers.SessionManager;
import pe.jaltavex.portales.managers.StringResourceProvider;

public final class ReservaViewModel_Factory implements Factory<ReservaViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ReservaUseCase> reservaUseCaseProvider;

  private final Provider<CardTokenUseCase> cardTokenUseCaseProvider;

  private final Provider<StringResourceProvider> stringResourceProvider;

  /**
   * Supplies the plain String passed as the fifth constructor argument, the device id.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<SelrinixManager> selrinixManagerProvider;

  private final Provider<OperationUseCase> operationUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until get runs.
   */
  public ReservaViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<ReservaUseCase> reservaUseCaseProvider,
      Provider<CardTokenUseCase> cardTokenUseCaseProvider,
      Provider<StringResourceProvider> stringResourceProvider,
      Provider<String> deviceIdProvider, Provider<SelrinixManager> selrinixManagerProvider,
      Provider<OperationUseCase> operationUseCaseProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.reservaUseCaseProvider = reservaUseCaseProvider;
    this.cardTokenUseCaseProvider = cardTokenUseCaseProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.selrinixManagerProvider = selrinixManagerProvider;
    this.operationUseCaseProvider = operationUseCaseProvider;
  }

  @Override
  public ReservaViewModel get() {
    // Every get call reads each provider once, so each ViewModel receives whatever those providers
    // return at that moment, which may be shared or new objects depending on how they are bound.
    return newInstance(sessionManagerProvider.get(), reservaUseCaseProvider.get(), cardTokenUseCaseProvider.get(), stringResourceProvider.get(), deviceIdProvider.get(), selrinixManagerProvider.get(), operationUseCaseProvider.get());
  }

  public static ReservaViewModel_Factory create(
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<ReservaUseCase> reservaUseCaseProvider,
      javax.inject.Provider<CardTokenUseCase> cardTokenUseCaseProvider,
      javax.inject.Provider<StringResourceProvider> stringResourceProvider,
      javax.inject.Provider<String> deviceIdProvider,
      javax.inject.Provider<SelrinixManager> selrinixManagerProvider,
      javax.inject.Provider<OperationUseCase> operationUseCaseProvider) {
    // Adapts each javax.inject provider with Providers.asDaggerProvider so every field holds
    // Dagger's Provider type, keeping the argument order unchanged.
    return new ReservaViewModel_Factory(Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(reservaUseCaseProvider), Providers.asDaggerProvider(cardTokenUseCaseProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(deviceIdProvider), Providers.asDaggerProvider(selrinixManagerProvider), Providers.asDaggerProvider(operationUseCaseProvider));
  }

  public static ReservaViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ReservaUseCase> reservaUseCaseProvider,
      Provider<CardTokenUseCase> cardTokenUseCaseProvider,
      Provider<StringResourceProvider> stringResourceProvider,
      Provider<String> deviceIdProvider, Provider<SelrinixManager> selrinixManagerProvider,
      Provider<OperationUseCase> operationUseCaseProvider) {
    return new ReservaViewModel_Factory(sessionManagerProvider, reservaUseCaseProvider, cardTokenUseCaseProvider, stringResourceProvider, deviceIdProvider, selrinixManagerProvider, operationUseCaseProvider);
  }

  /**
   * Bypasses the providers entirely for callers that already hold all seven dependencies. The
   * argument order here must match the ReservaViewModel constructor, and get passes its values in
   * this same order.
   */
  public static ReservaViewModel newInstance(SessionManager sessionManager,
      ReservaUseCase reservaUseCase, CardTokenUseCase cardTokenUseCase,
      StringResourceProvider stringResourceProvider, String deviceId,
      SelrinixManager selrinixManager, OperationUseCase operationUseCase) {
    return new ReservaViewModel(sessionManager, reservaUseCase, cardTokenUseCase, stringResourceProvider, deviceId, selrinixManager, operationUseCase);
  }
}
