/*
 * Collects the Application and AppListener through chained setters, then build passes each to
 * AdPreferences.checkRequirement with its expected class before creating the component with a new
 * StringUtils module.
 */
package app.network;

import android.app.Application;

import app.core.common.listener.AppListener;
import lib.support.ads.settings.prefs.AdPreferences;

public final class ModuleBuilder implements AppComponent.Builder {
  public Application application;

  public AppListener listener;

  public ModuleBuilder() {
  }

  /**
   * Each setter returns this for chaining, and calling it again replaces the earlier value.
   */
  public AppComponent.Builder application(Application application) {
    this.application = application;
    return this;
  }

  public AppComponent.Builder setListener(AppListener listener) {
    this.listener = listener;
    return this;
  }

  public AppComponent build() {
    AdPreferences.checkRequirement(application, Application.class);
    AdPreferences.checkRequirement(listener, AppListener.class);
    return new ActivityComponent(new StringUtils(), application, listener);
  }
}
