/*
 * Supplies a SelrinixManager from AppModule's provideSelrinixManager, which takes no dependencies.
 * The factory therefore holds no providers, and create hands out one shared factory instance.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pe.jaltavex.portales.managers.SelrinixManager;

public final class AppModule_ProvideSelrinixManagerFactory implements Factory<SelrinixManager> {
  @Override
  public SelrinixManager get() {
    return provideSelrinixManager();
  }

  public static AppModule_ProvideSelrinixManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelrinixManager provideSelrinixManager() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSelrinixManager());
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first touched through create; the JVM's class initialization
     * makes that thread-safe.
     */
    static final AppModule_ProvideSelrinixManagerFactory INSTANCE = new AppModule_ProvideSelrinixManagerFactory();
  }
}
