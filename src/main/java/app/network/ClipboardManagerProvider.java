/*
 * Supplies the system ClipboardManager for dependency injection, fetching the Application from its
 * provider again on each get call.
 */
package app.network;

import android.app.Application;
import android.content.ClipboardManager;

import androidx.core.content.ContextCompat;

import java.util.Objects;

import javax.inject.Provider;

public final class ClipboardManagerProvider implements Provider {
  public final StringUtils module;

  public final Provider<Application> applicationProvider;

  public ClipboardManagerProvider(StringUtils module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ClipboardManager provideClipboardManager(StringUtils module,
      final Application context) {
    // requireNonNull throws NullPointerException when the lookup gives null, so a returned manager
    // is always non-null.
    ClipboardManager systemService = ContextCompat.getSystemService(context, ClipboardManager.class);
    Objects.requireNonNull(systemService);
    return systemService;
  }

  @Override
  public Object get() {
    // The module and provider given to the constructor are passed through unchanged.
    return provideClipboardManager(module, applicationProvider.get());
  }
}
