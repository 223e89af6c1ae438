/*
 * Registers ProfileViewModel in two Dagger multibound maps, keyed lazily by its class. KeyModule
 * puts a true flag under that key, and BindsModule maps the same key to ProfileViewModel bound as
 * a ViewModel.
 */
package pe.jaltavex.portales.features.profile.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileViewModel.class)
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
    @LazyClassKey(ProfileViewModel.class)
    public abstract ViewModel binds(ProfileViewModel vm);
  }
}
