/*
 * Supplies the String returned by AppModule.INSTANCE.provideDeviceId. get() takes a Context from
 * its provider and passes it through the static provideDeviceId.
 */
package pe.jaltavex.portales.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvideDeviceIdFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDeviceIdFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The module method runs on every get(), and this class does not keep the String.
    return provideDeviceId(contextProvider.get());
  }

  public static AppModule_ProvideDeviceIdFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvideDeviceIdFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static AppModule_ProvideDeviceIdFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideDeviceIdFactory(contextProvider);
  }

  public static String provideDeviceId(Context context) {
    // A null String from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDeviceId(context));
  }
}
