/*
 * Picks the singular or plural string set for a slot's update count, fills in the count, and hands
 * the result to NotificationFactory, exposing that factory's action as text.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class PluralSelector {
    public final String text;

    public PluralSelector(NotifBuilder builder, JSONObject strings, Context context, int updateCount) throws JSONException {
        super();
        JSONObject selected;
        // The first show of a slot uses "singular", and every later update, count 2 and up, uses
        // "plural".
        if (updateCount > 1) {
            JSONObject pluralStrings = strings.getJSONObject("plural");
            selected = PluralSelector.replaceCount(pluralStrings, updateCount);
        } else {
            selected = strings.getJSONObject("singular");
        }
        NotificationFactory factory = new NotificationFactory(builder, selected, context);
        this.text = factory.action;
    }

    /**
     * Returns a copy in which every top-level string has "<COUNT>" replaced. For example, "<COUNT>
     * new" with count 3 becomes "3 new". Other values are copied unchanged.
     */
    private static JSONObject replaceCount(JSONObject in, int count) throws JSONException {
        JSONObject result = new JSONObject();
        Iterator<String> it = in.keys();
        while (it.hasNext()) {
            String key = it.next();
            Object value = in.get(key);
            if (value instanceof String) {
                value = ((String)value).replace("<COUNT>", Integer.toString(count));
            }
            result.put(key, value);
        }
        return result;
    }
}
