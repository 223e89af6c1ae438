package pe.jaltavex.portales.features.cards.ui;

public final class CardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Class name used as the lazy map key for CardViewModel
  public static String lazyClassKeyName = "pe.jaltavex.portales.features.cards.ui.CardViewModel";

  /**
   * Never assigned. Its declared type ties the key string above to CardViewModel.
   */
  static CardViewModel keepFieldType;
}
