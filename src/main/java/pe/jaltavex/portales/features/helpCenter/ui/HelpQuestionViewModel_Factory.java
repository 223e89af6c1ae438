/*
 * Produces HelpQuestionViewModel objects for Dagger from one UserRepository provider, the same
 * dependency type the help center view model takes.
 */
package pe.jaltavex.portales.features.helpCenter.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.features.login.data.UserRepository;

public final class HelpQuestionViewModel_Factory implements Factory<HelpQuestionViewModel> {
  private final Provider<UserRepository> repositoryProvider;

  public HelpQuestionViewModel_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HelpQuestionViewModel get() {
    // Resolves the repository at call time and passes it to newInstance, so every get yields a
    // distinct view model.
    return newInstance(repositoryProvider.get());
  }

  public static HelpQuestionViewModel_Factory create(
      javax.inject.Provider<UserRepository> repositoryProvider) {
    // Wraps the javax.inject provider via Providers.asDaggerProvider; the overload below takes
    // Dagger's provider directly.
    return new HelpQuestionViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static HelpQuestionViewModel_Factory create(Provider<UserRepository> repositoryProvider) {
    return new HelpQuestionViewModel_Factory(repositoryProvider);
  }

  public static HelpQuestionViewModel newInstance(UserRepository repository) {
    return new HelpQuestionViewModel(repository);
  }
}
