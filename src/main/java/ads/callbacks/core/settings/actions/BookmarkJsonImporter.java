/*
 * Imports settings from a JSON file into shared preferences as an RxJava Function, returning Unit
 * when done. apply reads the whole UTF-8 stream into one string, parses it as a JSON object, then
 * writes every key into a private preferences file taken from the fragment's settings holder. Each
 * value keeps its key, with the stored type picked from its text.
 */
package ads.callbacks.core.settings.actions;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Function;
import protect.strings.decoder.StringDecoder;
import web.browser.network.settings.fragment.BookmarkSettingsFragment;

public final class BookmarkJsonImporter implements Function {
   public final BookmarkSettingsFragment fragment;

   public BookmarkJsonImporter(BookmarkSettingsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object apply(Object input) throws IOException, JSONException {
      // The input must be a FileInputStream; any other type throws ClassCastException here.
      FileInputStream stream = (FileInputStream) input;
      Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(-90118582339410L));
      Intrinsics.checkNotNullParameter(stream, StringDecoder.decode(-90088517568338L));
      BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8));
      StringBuilder stringBuilder = new StringBuilder();

      try {
         // Lines are joined without their line breaks. JSON allows breaks only as whitespace
         // between tokens, so parsing is unaffected.
         for(String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
            stringBuilder.append(line);
         }
      } finally {
         // Closing the reader also closes the wrapped stream, and the finally block runs even when
         // readLine throws.
         bufferedReader.close();
      }

      String json = stringBuilder.toString();
      // Text that is not a JSON object throws JSONException here, before any preference is
      // touched.
      JSONObject jsonObject = new JSONObject(json);
      // names() returns null for an empty object: a file holding {} imports nothing.
      JSONArray keys = jsonObject.names();
      if (keys == null) {
         return Unit.INSTANCE;
      }
      Intrinsics.checkNotNullExpressionValue(keys, StringDecoder.decode(-90024093058898L));
      SharedPreferences preferences = fragment.getSettingsHolder().getSharedPreferences(StringDecoder.decode(-89959668549458L), Context.MODE_PRIVATE);
      int count = keys.length();

      for(int i = 0; i < count; ++i) {
         String key = keys.getString(i);
         Intrinsics.checkNotNullExpressionValue(key, StringDecoder.decode(-89921013843794L));
         // getString turns non-string JSON values into text, so 5 arrives as "5" and a nested
         // object as its JSON text.
         String value = jsonObject.getString(key);
         Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(-89860884301650L));
         // Each key gets its own editor and its own apply, so a failure on a later key leaves the
         // earlier keys already written.
         SharedPreferences.Editor editor = preferences.edit();
         String pattern = StringDecoder.decode(-89749215151954L);
         Pattern regex = Pattern.compile(pattern);
         Matcher matcher = regex.matcher(value);
         // Each value is stored with the type its text form matches: int, string or boolean.
         if (matcher.matches()) {
            // If the matched text is outside int range, parseInt throws NumberFormatException and
            // stops the loop part way.
            editor.putInt(key, Integer.parseInt(value));
         } else if (!value.equals(StringDecoder.decode(-89774984955730L)) && !value.equals(StringDecoder.decode(-89736330250066L))) {
            editor.putString(key, value);
         } else {
            // parseBoolean ignores case and gives false for any text other than "true".
            editor.putBoolean(key, Boolean.parseBoolean(value));
         }

         editor.apply();
      }

      return Unit.INSTANCE;
   }
}
