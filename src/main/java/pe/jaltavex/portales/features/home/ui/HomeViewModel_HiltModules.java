/*
 * Registers HomeViewModel in two Dagger map multibindings under a lazy class key. KeyModule
 * contributes a true entry under that key, and BindsModule contributes the HomeViewModel instance
 * as a ViewModel under the same key.
 */
package pe.jaltavex.portales.features.home.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeViewModel.class)
    @SuppressWarnings("LazyClassKeyProvider")
    public static boolean provide() {

      /** Returns a boolean which will be used as the dependent multibinding map key for HomeViewModel */
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeViewModel.class)
    public abstract ViewModel binds(HomeViewModel viewModel);
  }
}
