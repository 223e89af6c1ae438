/*
 * Assembles HomeViewModel for Dagger from five providers: the session manager, the wallet,
 * products and Apparkilometros use cases, and string resources. Construction only stores the
 * providers, and nothing is resolved until get() runs. Each get() resolves all five in constructor
 * order and hands the results to newInstance, which calls the HomeViewModel constructor directly,
 * so every call yields a new view model. The two static create overloads differ only in the
 * provider type they accept.
 */
package pe.jaltavex.portales.features.home.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.ApparkilometrosUseCase;
import pe.jaltavex.portales.application.usescases.ProductsUseCase;
import pe.jaltavex.portales.application.usescases.WalletUsesCases;
import pe.jaltavex.portales.managers.SessionManager;
import pe.jaltavex.portales.managers.StringResourceProvider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Providers are held unresolved, so dependencies are fetched on each get() call rather than when
   * the factory is built.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<WalletUsesCases> walletUsesCaseProvider;

  private final Provider<ProductsUseCase> productsUseCaseProvider;

  private final Provider<ApparkilometrosUseCase> apparkilometrosUseCaseProvider;

  private final Provider<StringResourceProvider> stringResourceProvider;

  public HomeViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<WalletUsesCases> walletUsesCaseProvider,
      Provider<ProductsUseCase> productsUseCaseProvider,
      Provider<ApparkilometrosUseCase> apparkilometrosUseCaseProvider,
      Provider<StringResourceProvider> stringResourceProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.walletUsesCaseProvider = walletUsesCaseProvider;
    this.productsUseCaseProvider = productsUseCaseProvider;
    this.apparkilometrosUseCaseProvider = apparkilometrosUseCaseProvider;
    this.stringResourceProvider = stringResourceProvider;
  }

  @Override
  public HomeViewModel get() {
    // Java evaluates these arguments left to right, so if an earlier provider throws, the later
    // providers are never asked for their values.
    return newInstance(sessionManagerProvider.get(), walletUsesCaseProvider.get(), productsUseCaseProvider.get(), apparkilometrosUseCaseProvider.get(), stringResourceProvider.get());
  }

  public static HomeViewModel_Factory create(
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<WalletUsesCases> walletUsesCaseProvider,
      javax.inject.Provider<ProductsUseCase> productsUseCaseProvider,
      javax.inject.Provider<ApparkilometrosUseCase> apparkilometrosUseCaseProvider,
      javax.inject.Provider<StringResourceProvider> stringResourceProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so this path reaches
    // the same constructor as the Dagger-typed overload.
    return new HomeViewModel_Factory(Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(walletUsesCaseProvider), Providers.asDaggerProvider(productsUseCaseProvider), Providers.asDaggerProvider(apparkilometrosUseCaseProvider), Providers.asDaggerProvider(stringResourceProvider));
  }

  public static HomeViewModel_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<WalletUsesCases> walletUsesCaseProvider,
      Provider<ProductsUseCase> productsUseCaseProvider,
      Provider<ApparkilometrosUseCase> apparkilometrosUseCaseProvider,
      Provider<StringResourceProvider> stringResourceProvider) {
    return new HomeViewModel_Factory(sessionManagerProvider, walletUsesCaseProvider, productsUseCaseProvider, apparkilometrosUseCaseProvider, stringResourceProvider);
  }

  /**
   * Public and static, so the view model can be built from dependencies that are already resolved,
   * with no provider involved.
   */
  public static HomeViewModel newInstance(SessionManager sessionManager,
      WalletUsesCases walletUsesCase, ProductsUseCase productsUseCase,
      ApparkilometrosUseCase apparkilometrosUseCase, StringResourceProvider stringResourceProvider) {
    return new HomeViewModel(sessionManager, walletUsesCase, productsUseCase, apparkilometrosUseCase, stringResourceProvider);
  }
}
