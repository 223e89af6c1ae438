/*
 * Supplies a StringResourceProvider built from an application Context. Each request is handed to
 * AppModule.INSTANCE, and the result is checked for null before it is returned.
 */
package pe.jaltavex.portales.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.managers.StringResourceProvider;

public final class AppModule_ProvideStringResourceProviderFactory implements Factory<StringResourceProvider> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvideStringResourceProviderFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public StringResourceProvider get() {
    // This factory keeps no cached instance. Every call fetches the Context again and calls the
    // module method again.
    return provideStringResourceProvider(appContextProvider.get());
  }

  public static AppModule_ProvideStringResourceProviderFactory create(
      javax.inject.Provider<Context> appContextProvider) {
    // Wraps the javax.inject provider in Dagger's internal Provider type, so both overloads can
    // share one constructor.
    return new AppModule_ProvideStringResourceProviderFactory(Providers.asDaggerProvider(appContextProvider));
  }

  public static AppModule_ProvideStringResourceProviderFactory create(
      Provider<Context> appContextProvider) {
    return new AppModule_ProvideStringResourceProviderFactory(appContextProvider);
  }

  public static StringResourceProvider provideStringResourceProvider(Context appContext) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // null is never injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStringResourceProvider(appContext));
  }
}
