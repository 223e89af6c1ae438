/*
 * Registers SubscriptorRegisterViewModel with Dagger multibindings under a single lazy class key.
 * BindsModule binds the instance into a map of ViewModel, and KeyModule contributes true to a
 * Boolean map, so a lookup by that class finds an entry in both.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubscriptorRegisterViewModel_HiltModules {
  private SubscriptorRegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SubscriptorRegisterViewModel.class)
    public abstract ViewModel binds(SubscriptorRegisterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SubscriptorRegisterViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
