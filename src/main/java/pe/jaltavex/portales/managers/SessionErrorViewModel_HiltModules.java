/*
 * Registers SessionErrorViewModel under a class-keyed lazy map key in two Dagger modules:
 * BindsModule maps the key to the view model typed as ViewModel, and KeyModule maps the same key
 * to the constant true.
 */
package pe.jaltavex.portales.managers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SessionErrorViewModel_HiltModules {
  private SessionErrorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SessionErrorViewModel.class)
    public abstract ViewModel binds(SessionErrorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SessionErrorViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
