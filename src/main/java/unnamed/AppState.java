package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

/**
 * The app's trace log: events stay pending until flush appends them, one a line, to the current
 * log file. Each init turns the current file into the previous one.
 */
public final class AppState {
    private static final ArrayList<TraceEvent> pending = new ArrayList<TraceEvent>();
    private static File current = null;
    private static File previous = null;

    /**
     * Each call rotates again, so a second init moves this run's log to previous and drops the
     * older one.
     */
    public static synchronized void init(Context context) {
        File dir = context.getFilesDir();
        current = new File(dir, "app.log");
        previous = new File(dir, "app.previous.log");
        rotate(current, previous);
    }

    /**
     * The current file replaces the previous one, so a new one starts empty.
     */
    static void rotate(File current, File previous) {
        // The previous file is deleted first because renameTo may fail onto an existing file.
        // Neither result is checked: with no current file, previous is simply left absent.
        previous.delete();
        current.renameTo(previous);
    }

    public static synchronized void submit(TraceEvent event) {
        pending.add(event);
    }

    /**
     * Before init there is no file, so events stay pending until the first flush after it.
     */
    public static synchronized void flush() {
        if (current == null || pending.isEmpty())
            return;
        try {
            // Append mode keeps lines from earlier flushes in this run; the file is closed before
            // the list clears.
            Writer writer = new FileWriter(current, true);
            try {
                for (int i = 0; i < pending.size(); ++i)
                    writer.write(pending.get(i) + "\n");
            } finally {
                writer.close();
            }
            // Cleared only after every write and the close succeed; after a failure the whole list
            // is written again, so lines already written can repeat.
            pending.clear();
        } catch (IOException e) {
            // Kept pending for the next flush.
            e.printStackTrace();
        }
    }

    public static File previousLogFile() {
        return previous;
    }

    public static File currentLogFile() {
        return current;
    }
}
