/*
 * Gives ApparkaApplication its singleton component and injects it. The component manager is
 * created with the object and holds a supplier that builds
 * DaggerApparkaApplication_HiltComponents_SingletonC, binding this application through
 * ApplicationContextModule. generatedComponent() returns the manager's component, and
 * hiltInternalInject() casts it to ApparkaApplication_GeneratedInjector to fill the subclass's
 * fields.
 */
package pe.jaltavex.portales;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base class Hilt generates for the @HiltAndroidApp ApparkaApplication: it builds the
 * singleton component and injects the application before onCreate runs.
 */
public abstract class Hilt_ApparkaApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerApparkaApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ApparkaApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so the fields are set before Application.onCreate and
    // any code after it.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag keeps a second explicit call from injecting again.
    if (!injected) {
      injected = true;
      ((ApparkaApplication_GeneratedInjector) generatedComponent()).injectApparkaApplication(UnsafeCasts.<ApparkaApplication>unsafeCast(this));
    }
  }
}
