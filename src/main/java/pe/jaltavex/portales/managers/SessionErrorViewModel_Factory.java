/*
 * Builds SessionErrorViewModel objects by injecting their two dependencies. The factory keeps one
 * provider per constructor argument, and each get call asks both providers for a value and passes
 * the results to newInstance, which calls the constructor directly. The two create overloads
 * differ only in provider type: the javax.inject variant first wraps each provider with
 * Providers.asDaggerProvider, then both reach the same constructor.
 */
package pe.jaltavex.portales.managers;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Used to construct the {@link SessionErrorViewModel} class objects by injecting its dependencies.
 */
public final class SessionErrorViewModel_Factory implements Factory<SessionErrorViewModel> {
  private final Provider<SessionErrorManager> sessionErrorManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public SessionErrorViewModel_Factory(
      Provider<SessionErrorManager> sessionErrorManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.sessionErrorManagerProvider = sessionErrorManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SessionErrorViewModel get() {
    // The providers are asked again on every call, so whether two view models share a manager
    // depends on how those providers are scoped, not on this factory.
    return newInstance(sessionErrorManagerProvider.get(), sessionManagerProvider.get());
  }

  /** Creates a factory from javax.inject providers. **/
  public static SessionErrorViewModel_Factory create(
      javax.inject.Provider<SessionErrorManager> sessionErrorManagerProvider,
      javax.inject.Provider<SessionManager> sessionManagerProvider) {
    return new SessionErrorViewModel_Factory(Providers.asDaggerProvider(sessionErrorManagerProvider), Providers.asDaggerProvider(sessionManagerProvider));
  }

  public static SessionErrorViewModel_Factory create(
      Provider<SessionErrorManager> sessionErrorManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new SessionErrorViewModel_Factory(sessionErrorManagerProvider, sessionManagerProvider);
  }

  /** Returns a new instance of the {@link SessionErrorViewModel}. **/
  public static SessionErrorViewModel newInstance(SessionErrorManager sessionErrorManager,
      SessionManager sessionManager) {
    return new SessionErrorViewModel(sessionErrorManager, sessionManager);
  }
}
