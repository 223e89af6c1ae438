/*
 * Builds ProfileViewModel objects from three providers: a profile use case, a session manager and
 * a session error manager. The constructor or either create overload stores the providers. get
 * then fetches one value from each and hands them to newInstance, which calls the ProfileViewModel
 * constructor with the arguments in that order.
 */
package pe.jaltavex.portales.features.profile.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.ProfileUseCase;
import pe.jaltavex.portales.managers.SessionErrorManager;
import pe.jaltavex.portales.managers.SessionManager;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ProfileUseCase> profileUseCaseProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SessionErrorManager> sessionErrorManagerProvider;

  public ProfileViewModel_Factory(Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SessionErrorManager> sessionErrorManagerProvider) {
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionErrorManagerProvider = sessionErrorManagerProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Each call asks every provider again. Whether two view models share a dependency therefore
    // rests on how that provider is scoped, not on this factory.
    return newInstance(profileUseCaseProvider.get(), sessionManagerProvider.get(), sessionErrorManagerProvider.get());
  }

  public static ProfileViewModel_Factory create(
      javax.inject.Provider<ProfileUseCase> profileUseCaseProvider,
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<SessionErrorManager> sessionErrorManagerProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so both overloads
    // leave the fields holding the same provider type.
    return new ProfileViewModel_Factory(Providers.asDaggerProvider(profileUseCaseProvider), Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(sessionErrorManagerProvider));
  }

  public static ProfileViewModel_Factory create(Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SessionErrorManager> sessionErrorManagerProvider) {
    return new ProfileViewModel_Factory(profileUseCaseProvider, sessionManagerProvider, sessionErrorManagerProvider);
  }

  /**
   * Static, so a caller holding the three dependencies can build the view model without any
   * factory or providers.
   */
  public static ProfileViewModel newInstance(ProfileUseCase profileUseCase,
      SessionManager sessionManager, SessionErrorManager sessionErrorManager) {
    return new ProfileViewModel(profileUseCase, sessionManager, sessionErrorManager);
  }
}
