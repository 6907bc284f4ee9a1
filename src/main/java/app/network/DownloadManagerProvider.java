/*
 * Supplies the system DownloadManager for dependency injection, looking it up from the Application
 * each time get is called.
 */
package app.network;

import android.app.Application;
import android.app.DownloadManager;

import androidx.core.content.ContextCompat;

import java.util.Objects;

import javax.inject.Provider;

public final class DownloadManagerProvider implements Provider {
  public final StringUtils module;

  public final Provider<Application> applicationProvider;

  public DownloadManagerProvider(StringUtils module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    Application context = applicationProvider.get();
    DownloadManager systemService = ContextCompat.getSystemService(context, DownloadManager.class);
    // Throws NullPointerException rather than returning null if the service lookup fails.
    Objects.requireNonNull(systemService);
    return systemService;
  }
}
