/*
 * Declares two Dagger modules keyed lazily by the TicketLessViewModel class. BindsModule puts the
 * view model into a map of ViewModel, and KeyModule adds a true flag under the same key. Private
 * constructors stop anyone from creating the holder or either module.
 */
package pe.jaltavex.portales.features.ticketless.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TicketLessViewModel_HiltModules {
  private TicketLessViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model under the ViewModel supertype in the class-keyed map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TicketLessViewModel.class)
    public abstract ViewModel binds(TicketLessViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    // Registers the view model's key in the lazy class-key map.
    @Provides
    @IntoMap
    @LazyClassKey(TicketLessViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
