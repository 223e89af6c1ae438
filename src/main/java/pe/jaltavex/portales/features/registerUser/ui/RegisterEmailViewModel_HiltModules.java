/*
 * Registers RegisterEmailViewModel in two Dagger multibound maps, keyed lazily by its class.
 * KeyModule puts a true flag under that key, and BindsModule maps the same key to
 * RegisterEmailViewModel bound as a ViewModel.
 */
package pe.jaltavex.portales.features.registerUser.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegisterEmailViewModel_HiltModules {
  private RegisterEmailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegisterEmailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegisterEmailViewModel.class)
    public abstract ViewModel binds(RegisterEmailViewModel vm);
  }
}
