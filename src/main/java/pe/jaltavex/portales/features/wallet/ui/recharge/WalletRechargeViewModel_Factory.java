/*
 * Builds WalletRechargeViewModel instances by resolving seven providers (use cases, managers, a
 * string resource source and a device id string) and passing the results to the constructor in one
 * fixed order. Both create overloads return a new factory, one after adapting javax.inject
 * providers. get() resolves all seven providers on every call, and newInstance holds the argument
 * order that both get() and outside callers rely on.
 */
package pe.jaltavex.portales.features.wallet.ui.recharge;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.CardTokenUseCase;
import pe.jaltavex.portales.application.usescases.OperationUseCase;
import pe.jaltavex.portales.application.usescases.WalletUsesCases;
import pe.jaltavex.portales.managers.SelrinixManager;
import pe.jaltavex.portales.managers.SessionManager;
import pe.jaltavex.portales.managers.StringResourceProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletRechargeViewModel_Factory implements Factory<WalletRechargeViewModel> {
  // Providers are kept unresolved until get() runs, so building the factory constructs none of the
  // seven dependencies.
  private final Provider<WalletUsesCases> walletUsesCaseProvider;

  private final Provider<CardTokenUseCase> cardTokenUseCaseProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<StringResourceProvider> stringResourceProvider;

  // The device id is requested through a plain String provider; the view model receives whatever
  // that provider returns at the moment get() is called.
  private final Provider<String> deviceIdProvider;

  private final Provider<SelrinixManager> selrinixManagerProvider;

  private final Provider<OperationUseCase> operationUseCaseProvider;

  public WalletRechargeViewModel_Factory(Provider<WalletUsesCases> walletUsesCaseProvider,
      Provider<CardTokenUseCase> cardTokenUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<StringResourceProvider> stringResourceProvider, Provider<String> deviceIdProvider,
      Provider<SelrinixManager> selrinixManagerProvider,
      Provider<OperationUseCase> operationUseCaseProvider) {
    this.walletUsesCaseProvider = walletUsesCaseProvider;
    this.cardTokenUseCaseProvider = cardTokenUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.selrinixManagerProvider = selrinixManagerProvider;
    this.operationUseCaseProvider = operationUseCaseProvider;
  }

  @Override
  public WalletRechargeViewModel get() {
    // Resolution follows constructor order, from the wallet use case through to the operation use
    // case; a provider that throws stops the build before later providers are called, and each
    // successful call returns a new view model.
    return newInstance(walletUsesCaseProvider.get(), cardTokenUseCaseProvider.get(), sessionManagerProvider.get(), stringResourceProvider.get(), deviceIdProvider.get(), selrinixManagerProvider.get(), operationUseCaseProvider.get());
  }

  public static WalletRechargeViewModel_Factory create(
      javax.inject.Provider<WalletUsesCases> walletUsesCaseProvider,
      javax.inject.Provider<CardTokenUseCase> cardTokenUseCaseProvider,
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<StringResourceProvider> stringResourceProvider,
      javax.inject.Provider<String> deviceIdProvider,
      javax.inject.Provider<SelrinixManager> selrinixManagerProvider,
      javax.inject.Provider<OperationUseCase> operationUseCaseProvider) {
    // Each of the seven javax.inject providers is wrapped with Providers.asDaggerProvider one by
    // one, keeping the constructor parameter order.
    return new WalletRechargeViewModel_Factory(Providers.asDaggerProvider(walletUsesCaseProvider), Providers.asDaggerProvider(cardTokenUseCaseProvider), Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(deviceIdProvider), Providers.asDaggerProvider(selrinixManagerProvider), Providers.asDaggerProvider(operationUseCaseProvider));
  }

  public static WalletRechargeViewModel_Factory create(
      Provider<WalletUsesCases> walletUsesCaseProvider,
      Provider<CardTokenUseCase> cardTokenUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<StringResourceProvider> stringResourceProvider, Provider<String> deviceIdProvider,
      Provider<SelrinixManager> selrinixManagerProvider,
      Provider<OperationUseCase> operationUseCaseProvider) {
    // Dagger providers are stored directly, with no wrapping.
    return new WalletRechargeViewModel_Factory(walletUsesCaseProvider, cardTokenUseCaseProvider, sessionManagerProvider, stringResourceProvider, deviceIdProvider, selrinixManagerProvider, operationUseCaseProvider);
  }

  public static WalletRechargeViewModel newInstance(WalletUsesCases walletUsesCase,
      CardTokenUseCase cardTokenUseCase, SessionManager sessionManager,
      StringResourceProvider stringResourceProvider, String deviceId,
      SelrinixManager selrinixManager, OperationUseCase operationUseCase) {
    // This is the only construction point, so any change to the view model's constructor must be
    // mirrored in this parameter list and in the argument order used by get().
    return new WalletRechargeViewModel(walletUsesCase, cardTokenUseCase, sessionManager, stringResourceProvider, deviceId, selrinixManager, operationUseCase);
  }
}
