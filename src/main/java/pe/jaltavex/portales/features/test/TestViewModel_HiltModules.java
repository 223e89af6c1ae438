/*
 * Declares two Dagger modules for TestViewModel. BindsModule adds the instance to a ViewModel map,
 * and KeyModule adds a true marker, both under a lazy key built from the class name.
 */
package pe.jaltavex.portales.features.test;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TestViewModel_HiltModules {
  private TestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TestViewModel.class)
    public abstract ViewModel binds(TestViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TestViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
