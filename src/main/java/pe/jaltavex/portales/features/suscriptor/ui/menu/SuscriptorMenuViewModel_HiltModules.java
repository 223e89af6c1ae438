/*
 * Registers SuscriptorMenuViewModel with Dagger multibindings under one lazy class key.
 * BindsModule puts the instance into a map of ViewModel, and KeyModule puts true into a Boolean
 * map, so a lookup by that class finds an entry in both.
 */
package pe.jaltavex.portales.features.suscriptor.ui.menu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SuscriptorMenuViewModel_HiltModules {
  private SuscriptorMenuViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SuscriptorMenuViewModel.class)
    public abstract ViewModel binds(SuscriptorMenuViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SuscriptorMenuViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
