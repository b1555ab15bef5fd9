/*
 * Chooses the string set for the device language from a notification's "locales" object and passes
 * it to PluralSelector, keeping the resulting action as text.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocaleResolver {
    public final String text;

    public LocaleResolver(NotifBuilder builder, JSONObject locales, Context context, int updateCount) throws JSONException {
        super();
        Configuration configuration = context.getResources().getConfiguration();
        String language = configuration.locale.getLanguage(); // eg en, es, etc.
        // Java reports Hebrew with the legacy code "iw", so it is mapped to "he" before the
        // lookup.
        if (language.equals("iw")) {
            language = "he";
        }
        if (!locales.has(language)) {
            language = "en";
        }
        // a string entry is an alias for another language
        Object value;
        // Aliases may chain: for example, "pt":"es" with "es" an object ends at "es". A missing
        // fallback "en" throws JSONException to the caller.
        while ((value = locales.get(language)) instanceof String) {
            language = (String) value;
        }
        JSONObject localizedStrings = locales.getJSONObject(language);
        PluralSelector pluralSelector = new PluralSelector(builder, localizedStrings, context, updateCount);
        this.text = pluralSelector.text;
    }
}
