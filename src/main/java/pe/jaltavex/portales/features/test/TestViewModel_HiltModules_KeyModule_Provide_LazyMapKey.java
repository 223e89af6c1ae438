/*
 * Holds the class name used as the KeyModule lazy key, plus a static field of the ViewModel type.
 */
package pe.jaltavex.portales.features.test;

public final class TestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "pe.jaltavex.portales.features.test.TestViewModel";

  static TestViewModel keepFieldType;
}
