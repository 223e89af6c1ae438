/*
 * Makes HelpCenterViewModel objects for Dagger from a single UserRepository provider. The
 * repository is fetched only when get runs, and each call constructs a new view model through
 * newInstance.
 */
package pe.jaltavex.portales.features.helpCenter.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.features.login.data.UserRepository;

public final class HelpCenterViewModel_Factory implements Factory<HelpCenterViewModel> {
  private final Provider<UserRepository> repositoryProvider;

  public HelpCenterViewModel_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HelpCenterViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static HelpCenterViewModel_Factory create(
      javax.inject.Provider<UserRepository> repositoryProvider) {
    // Adapts a javax.inject provider with Providers.asDaggerProvider; the sibling overload accepts
    // Dagger's provider type unchanged.
    return new HelpCenterViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static HelpCenterViewModel_Factory create(Provider<UserRepository> repositoryProvider) {
    return new HelpCenterViewModel_Factory(repositoryProvider);
  }

  /**
   * Direct construction path for when a UserRepository is already resolved.
   */
  public static HelpCenterViewModel newInstance(UserRepository repository) {
    return new HelpCenterViewModel(repository);
  }
}
