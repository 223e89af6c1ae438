/*
 * Declares two Dagger modules for SuscriptorWelcomeViewModel. BindsModule adds the instance to a
 * ViewModel map, and KeyModule adds a true marker under the same lazy class key. The key is the
 * class name, so the class need not be loaded to build the map.
 */
package pe.jaltavex.portales.features.suscriptor.ui.welcome;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SuscriptorWelcomeViewModel_HiltModules {
  private SuscriptorWelcomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SuscriptorWelcomeViewModel.class)
    public abstract ViewModel binds(SuscriptorWelcomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SuscriptorWelcomeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
