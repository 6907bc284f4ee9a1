/*
 * Click listener that saves a parental-control PIN from a dialog's text field. It then refreshes a
 * preference summary through the updater, choosing one of two string resources from the fragment's
 * PIN mode.
 */
package ads.callbacks.core.settings.actions;

import android.content.DialogInterface;
import android.widget.TextView;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import ads.callbacks.core.options.PinMode;
import app.browser.core.settings.AppSettings;
import kotlin.jvm.internal.Intrinsics;
import protect.strings.decoder.StringDecoder;
import web.browser.network.settings.fragment.ParentalControlSettingsFragment;
import web.browser.network.settings.fragment.SummaryUpdater;

public final class ParentalPinConfirmListener implements DialogInterface.OnClickListener {
   public final TextView textView;
   public final ParentalControlSettingsFragment fragment;
   public final PinMode mode;
   public final SummaryUpdater updater;

   public ParentalPinConfirmListener(TextView textView, ParentalControlSettingsFragment fragment, PinMode mode, SummaryUpdater updater) {
      this.textView = textView;
      this.fragment = fragment;
      this.mode = mode;
      this.updater = updater;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(-116506861406034L));
      Intrinsics.checkNotNullParameter(mode, StringDecoder.decode(-116476796634962L));
      Intrinsics.checkNotNullParameter(updater, StringDecoder.decode(-116442436896594L));
      // The PIN is taken exactly as typed, so an empty field stores an empty string.
      String pin = textView.getText().toString();
      AppSettings settings = fragment.getSettings();
      Intrinsics.checkNotNullParameter(pin, StringDecoder.decode(-51416632035154L));
      // Writes through the settings object's delegated property at index 1, so the value goes
      // wherever that delegate persists it.
      settings.pinDelegate.setValue(settings, AppSettings.delegatedProperties[1], pin);
      // The mode is compared by its toString text, so a mode whose text matches the decoded string
      // gets the first summary and every other mode gets the second.
      if (Intrinsics.areEqual(mode.toString(), StringDecoder.decode(-116373717419858L))) {
         updater.updateSummary(fragment.getText(R.string.lr).toString());
      } else {
         updater.updateSummary(fragment.getText(R.string.bs).toString());
      }

   }
}
