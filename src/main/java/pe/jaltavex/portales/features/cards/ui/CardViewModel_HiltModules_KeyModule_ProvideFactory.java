/*
 * Wraps KeyModule.provide() as a Factory<Boolean>; get() always yields true, and create() returns
 * one shared instance.
 */
package pe.jaltavex.portales.features.cards.ui;

import dagger.internal.Factory;

public final class CardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating INSTANCE until create() first reads it, and class
   * initialization runs only once, even across threads.
   */
  private static final class InstanceHolder {
    static final CardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
