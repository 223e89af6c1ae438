/*
 * Supplies a LocationTracker built from the Application instance rather than a plain Context.
 * get() resolves the Application from its provider and passes it to
 * AppModule.INSTANCE.providesLocationTracker, whose result must be non-null.
 */
package pe.jaltavex.portales.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.managers.location.LocationTracker;

public final class AppModule_ProvidesLocationTrackerFactory implements Factory<LocationTracker> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesLocationTrackerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationTracker get() {
    // No tracker is cached in this factory. Each call fetches the Application again and calls the
    // module method again, so any reuse of one tracker has to come from the provider that wraps
    // this factory.
    return providesLocationTracker(applicationProvider.get());
  }

  public static AppModule_ProvidesLocationTrackerFactory create(
      javax.inject.Provider<Application> applicationProvider) {
    // Wraps the javax.inject provider in Dagger's internal Provider type.
    return new AppModule_ProvidesLocationTrackerFactory(Providers.asDaggerProvider(applicationProvider));
  }

  public static AppModule_ProvidesLocationTrackerFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesLocationTrackerFactory(applicationProvider);
  }

  public static LocationTracker providesLocationTracker(Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesLocationTracker(application));
  }
}
