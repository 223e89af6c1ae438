/*
 * Registers SuscriptorPaysViewModel with Dagger multibindings under one lazy class key.
 * BindsModule binds the instance into a map of ViewModel, and KeyModule adds true to a Boolean
 * map, so a lookup by that class finds an entry in both.
 */
package pe.jaltavex.portales.features.suscriptor.ui.pays;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SuscriptorPaysViewModel_HiltModules {
  private SuscriptorPaysViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SuscriptorPaysViewModel.class)
    public abstract ViewModel binds(SuscriptorPaysViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SuscriptorPaysViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
