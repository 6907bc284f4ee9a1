/*
 * Action that shows a fixed toast message from the privacy settings fragment through
 * AdPreferences.showToast, using the host activity as context.
 */
package ads.callbacks.core.settings.actions;

import androidx.fragment.app.FragmentActivity;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;
import protect.strings.decoder.StringDecoder;
import ui.widget.dialog.common.util.AdPreferences;
import web.browser.network.settings.fragment.PrivacySettingsFragment;

public final class PrivacyToastTask implements Action {
   public final PrivacySettingsFragment fragment;

   public PrivacyToastTask(PrivacySettingsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(-129035281008466L));
      FragmentActivity activity = fragment.getActivity();
      // Unlike the dialog task, a detached fragment with no activity makes this a silent no-op
      // instead of an exception.
      if (activity != null) {
         AdPreferences.showToast(activity, R.string.jn);
      }

   }
}
