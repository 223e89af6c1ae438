/*
 * Builds WalletViewModel instances for Dagger by resolving four held providers and passing the
 * results to the constructor in one fixed order. The two create overloads return a new factory,
 * one after adapting javax.inject providers. get() resolves every provider on each call, so each
 * call yields a fresh view model whose dependencies follow whatever scoping those providers apply.
 * newInstance is the single place where the constructor argument order is written, and both get()
 * and external callers go through it.
 */
package pe.jaltavex.portales.features.wallet.ui.information;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.ListMovementsUseCase;
import pe.jaltavex.portales.application.usescases.WalletUsesCases;
import pe.jaltavex.portales.managers.SessionManager;
import pe.jaltavex.portales.managers.StringResourceProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletViewModel_Factory implements Factory<WalletViewModel> {
  // Fields hold providers rather than values, so constructing the factory does not build any use
  // case or manager; that happens only inside get().
  private final Provider<WalletUsesCases> walletUsesCaseProvider;

  private final Provider<ListMovementsUseCase> listMovementsUseCaseProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<StringResourceProvider> stringResourceProvider;

  public WalletViewModel_Factory(Provider<WalletUsesCases> walletUsesCaseProvider,
      Provider<ListMovementsUseCase> listMovementsUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<StringResourceProvider> stringResourceProvider) {
    this.walletUsesCaseProvider = walletUsesCaseProvider;
    this.listMovementsUseCaseProvider = listMovementsUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.stringResourceProvider = stringResourceProvider;
  }

  @Override
  public WalletViewModel get() {
    // Providers are resolved left to right in constructor order, so if one throws, the later ones
    // are never called; two calls to get() produce two distinct view models.
    return newInstance(walletUsesCaseProvider.get(), listMovementsUseCaseProvider.get(), sessionManagerProvider.get(), stringResourceProvider.get());
  }

  public static WalletViewModel_Factory create(
      javax.inject.Provider<WalletUsesCases> walletUsesCaseProvider,
      javax.inject.Provider<ListMovementsUseCase> listMovementsUseCaseProvider,
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<StringResourceProvider> stringResourceProvider) {
    // Overload for javax.inject providers: each one is wrapped with Providers.asDaggerProvider
    // before being stored, in the same order as the constructor parameters.
    return new WalletViewModel_Factory(Providers.asDaggerProvider(walletUsesCaseProvider), Providers.asDaggerProvider(listMovementsUseCaseProvider), Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(stringResourceProvider));
  }

  public static WalletViewModel_Factory create(
      Provider<WalletUsesCases> walletUsesCaseProvider,
      Provider<ListMovementsUseCase> listMovementsUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<StringResourceProvider> stringResourceProvider) {
    // Takes Dagger providers as they are and stores them without wrapping.
    return new WalletViewModel_Factory(walletUsesCaseProvider, listMovementsUseCaseProvider, sessionManagerProvider, stringResourceProvider);
  }

  public static WalletViewModel newInstance(WalletUsesCases walletUsesCase,
      ListMovementsUseCase listMovementsUseCase, SessionManager sessionManager,
      StringResourceProvider stringResourceProvider) {
    return new WalletViewModel(walletUsesCase, listMovementsUseCase, sessionManager, stringResourceProvider);
  }
}
