/*
 * Reads and consumes the pending-notifications file, d/notifications.json under the app's files
 * directory, decoding it as UTF-8 and parsing its top-level JSON value as an object.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class PendingNotificationReader {
    /**
     * Returns null when the file is absent, cannot be read or does not parse.
     */
    public static JSONObject readPending(Context context) {
        File file = new File(context.getFilesDir() + "/d/notifications.json");
        JSONObject notifications = null;
        try {
            FileInputStream stream = new FileInputStream(file);
            StringBuilder builder = new StringBuilder(1024);
            try (Reader reader = new InputStreamReader(stream, "UTF-8")) {
                int ch;
                while ((ch = reader.read()) != -1) {
                    builder.append((char) ch);
                }
            }
            notifications = (JSONObject) new JSONTokener(builder.toString()).nextValue();
            // Deleting after a successful parse means each batch is handed out once. A parse
            // failure also deletes the file, so the same content is not retried. An IOException
            // keeps the file for the next call.
            file.delete();
        } catch (FileNotFoundException e) {
            // no notifications file: ignore
        } catch (JSONException e) {
            EventLog.logException10306(e);
            file.delete();
        } catch (IOException e) {
            EventLog.logException10307(e);
        }
        return notifications;
    }
}
