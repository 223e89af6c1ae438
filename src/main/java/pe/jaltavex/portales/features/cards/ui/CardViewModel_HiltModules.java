/*
 * Registers CardViewModel in two multibinding maps under a lazy class key. BindsModule maps that
 * key to the view model as a ViewModel, and KeyModule maps the same key to true, marking the class
 * as present.
 */
package pe.jaltavex.portales.features.cards.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CardViewModel_HiltModules {
  private CardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CardViewModel.class)
    public abstract ViewModel binds(CardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CardViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
