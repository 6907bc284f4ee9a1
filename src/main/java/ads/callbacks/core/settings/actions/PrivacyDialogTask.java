/*
 * Action that opens the ad-related privacy preferences dialog for the privacy settings fragment.
 * It passes the host activity, the fragment's ad type and its summary updater to
 * AdPreferences.show.
 */
package ads.callbacks.core.settings.actions;

import androidx.fragment.app.FragmentActivity;

import ads.callbacks.AdType;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;
import protect.strings.decoder.StringDecoder;
import ui.widget.dialog.common.util.AdPreferences;
import web.browser.network.settings.fragment.PrivacySettingsFragment;

public final class PrivacyDialogTask implements Action {
   public final PrivacySettingsFragment fragment;

   public PrivacyDialogTask(PrivacySettingsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(-139811353954130L));
      FragmentActivity activity = fragment.getActivity();
      // getActivity is null once the fragment is detached, and this task then fails with a
      // RuntimeException rather than doing nothing.
      if (activity == null) {
         throw new RuntimeException(StringDecoder.decode(-139781289183058L));
      } else {
         AdType adType = fragment.adType;
         if (adType == null) {
            // adType is a late-initialised property; running before it is assigned throws the
            // uninitialised-property exception instead of showing the dialog.
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-126157652920146L));
            throw null;
         } else {
            AdPreferences.show(activity, adType, fragment.getUpdater());
         }
      }
   }
}
