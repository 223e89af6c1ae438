/*
 * Supplies a CtrlPassSubscriptorRepository. get() takes a ControlPassApi from its provider and
 * gives it, through the static helper, to AppModule.INSTANCE.provideCtrlPassSubscriptorRepository.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.features.ctrlpassSubscriptor.data.CtrlPassSubscriptorRepository;
import pe.jaltavex.portales.network.ControlPassApi;

public final class AppModule_ProvideCtrlPassSubscriptorRepositoryFactory implements Factory<CtrlPassSubscriptorRepository> {
  private final Provider<ControlPassApi> apiProvider;

  public AppModule_ProvideCtrlPassSubscriptorRepositoryFactory(
      Provider<ControlPassApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CtrlPassSubscriptorRepository get() {
    // Each get() resolves the API provider again and reruns the module method, so whether the
    // repository is shared depends on scoping outside this class.
    return provideCtrlPassSubscriptorRepository(apiProvider.get());
  }

  public static AppModule_ProvideCtrlPassSubscriptorRepositoryFactory create(
      javax.inject.Provider<ControlPassApi> apiProvider) {
    // Converts a javax.inject.Provider into the dagger.internal.Provider that the constructor
    // expects.
    return new AppModule_ProvideCtrlPassSubscriptorRepositoryFactory(Providers.asDaggerProvider(apiProvider));
  }

  public static AppModule_ProvideCtrlPassSubscriptorRepositoryFactory create(
      Provider<ControlPassApi> apiProvider) {
    return new AppModule_ProvideCtrlPassSubscriptorRepositoryFactory(apiProvider);
  }

  public static CtrlPassSubscriptorRepository provideCtrlPassSubscriptorRepository(
      ControlPassApi api) {
    // A null repository from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCtrlPassSubscriptorRepository(api));
  }
}
