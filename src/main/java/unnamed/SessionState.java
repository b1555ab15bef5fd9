/*
 * Keeps a per-session text log of the recorder's state. init rotates the session file into the
 * previous one and opens a buffered appending writer. sync adds a line with the current
 * milliseconds and the state, and flush pushes buffered lines to disk. All three share the static
 * writer, so init has to run before sync or flush.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The activity session's log: a line with the time and the recorder's state at each sync.
 */
public final class SessionState {
    private static File current = null;
    private static File previous = null;
    private static BufferedWriter writer = null;

    public static synchronized void init(Context context) {
        File dir = context.getFilesDir();
        current = new File(dir, "session.log");
        previous = new File(dir, "session.previous.log");
        try {
            // A writer left from an earlier init is closed before the file it writes to is renamed
            // away.
            if (writer != null)
                writer.close();
            AppState.rotate(current, previous);
            writer = new BufferedWriter(new FileWriter(current, true));
        } catch (IOException e) {
            EventLog.logException10293(e);
        }
    }

    public static synchronized void sync() {
        String state;
        try {
            state = RecorderBridge.getState().toString();
        } catch (Exception e) {
            // The exception text takes the state's place, so a failed read still leaves a line in
            // the log.
            state = "no state: " + e;
        }
        try {
            writer.write(System.currentTimeMillis() + " " + state + "\n");
        } catch (IOException e) {
            EventLog.logException10293(e);
        }
    }

    public static synchronized void flush() {
        try {
            writer.flush();
        } catch (IOException e) {
            EventLog.logException10296(e);
        }
    }

    public static File previousLogFile() {
        return previous;
    }

    public static File currentLogFile() {
        return current;
    }
}
