/*
 * Builds a WalletUsesCases by pulling a WalletRepository from its provider and passing it to the
 * constructor. get() is the entry point, the create overloads build the factory, and newInstance
 * does the construction.
 */
package pe.jaltavex.portales.application.usescases;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.features.wallet.data.WalletRepository;

public final class WalletUsesCases_Factory implements Factory<WalletUsesCases> {
  private final Provider<WalletRepository> walletRepositoryProvider;

  public WalletUsesCases_Factory(Provider<WalletRepository> walletRepositoryProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
  }

  @Override
  public WalletUsesCases get() {
    // Each call asks the provider again and constructs a new WalletUsesCases, so nothing is cached
    // in this class.
    return newInstance(walletRepositoryProvider.get());
  }

  public static WalletUsesCases_Factory create(
      javax.inject.Provider<WalletRepository> walletRepositoryProvider) {
    return new WalletUsesCases_Factory(Providers.asDaggerProvider(walletRepositoryProvider));
  }

  public static WalletUsesCases_Factory create(
      Provider<WalletRepository> walletRepositoryProvider) {
    return new WalletUsesCases_Factory(walletRepositoryProvider);
  }

  public static WalletUsesCases newInstance(WalletRepository walletRepository) {
    return new WalletUsesCases(walletRepository);
  }
}
