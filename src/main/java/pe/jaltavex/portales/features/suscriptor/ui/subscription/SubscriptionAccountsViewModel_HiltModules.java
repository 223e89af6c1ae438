/*
 * Declares two Dagger modules for SubscriptionAccountsViewModel. BindsModule adds the instance to
 * a ViewModel map, and KeyModule adds a true marker to a parallel map. Both entries use a lazy
 * class key, so the map key is the class name rather than the loaded class.
 */
package pe.jaltavex.portales.features.suscriptor.ui.subscription;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubscriptionAccountsViewModel_HiltModules {
  private SubscriptionAccountsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SubscriptionAccountsViewModel.class)
    public abstract ViewModel binds(SubscriptionAccountsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SubscriptionAccountsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
