/*
 * Click listener for a display-mode dialog. It holds the chosen mode and the settings fragment,
 * checks both are non-null on each click, and compares the chosen mode with the one currently
 * stored in settings.
 */
package ads.callbacks.core.settings.actions;

import android.content.DialogInterface;

import ads.callbacks.core.DisplayMode;
import kotlin.jvm.internal.Intrinsics;
import protect.strings.decoder.StringDecoder;
import web.browser.network.settings.fragment.DisplaySettingsFragment;

public final class DisplayChangeListener implements DialogInterface.OnClickListener {
   public final DisplayMode displayMode;
   public final DisplaySettingsFragment fragment;

   public DisplayChangeListener(DisplayMode displayMode, DisplaySettingsFragment fragment) {
      this.displayMode = displayMode;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Intrinsics.checkNotNullParameter(displayMode, StringDecoder.decode(-97046364587858L));
      Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(-96969055176530L));
      // Reference comparison, which works for enum constants; picking the mode already in use
      // skips the branch.
      if (displayMode != fragment.getSettings().getDisplayMode()) {
         StringDecoder.decode(-96990530013010L);
         StringDecoder.decode(-96926105503570L);
      }

   }
}
