/*
 * Contributes WelcomeViewModel under its lazy class key to two Dagger maps: one holds the instance
 * as a ViewModel through @Binds, and the other holds the constant true through @Provides.
 */
package pe.jaltavex.portales.features.welcome;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WelcomeViewModel_HiltModules {
  private WelcomeViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WelcomeViewModel.class)
    public abstract ViewModel binds(WelcomeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WelcomeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
