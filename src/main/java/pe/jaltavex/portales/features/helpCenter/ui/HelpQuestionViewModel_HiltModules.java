/*
 * Keys HelpQuestionViewModel by its class in two lazy map multibindings. KeyModule maps it to
 * true, and BindsModule maps it to the view model instance exposed as ViewModel. Private
 * constructors prevent instantiating any of the three classes.
 */
package pe.jaltavex.portales.features.helpCenter.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HelpQuestionViewModel_HiltModules {
  private HelpQuestionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HelpQuestionViewModel.class)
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
    @LazyClassKey(HelpQuestionViewModel.class)
    public abstract ViewModel binds(HelpQuestionViewModel vm);
  }
}
