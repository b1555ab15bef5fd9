package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads the recorder's log and copies log files into the mailed archive.
 */
final class LogUtils {
    /**
     * The recorder's log, its pending lines flushed first; it writes it beside the app's logs.
     */
    static String readLog() throws IOException {
        // Flushed first so lines the recorder still holds appear in the copy.
        RecorderBridge.flushLog();
        // Needs AppState.init first; before it currentLogFile is null and this throws
        // NullPointerException.
        File log = new File(AppState.currentLogFile().getParentFile(), "recorder.log");
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        copyFile(log, text);
        return text.toString("UTF-8");
    }

    /**
     * A file that does not exist yet, such as the previous log on a first start, adds nothing.
     */
    static void copyFile(File file, OutputStream out) throws IOException {
        if (!file.exists())
            return;
        InputStream in = new FileInputStream(file);
        try {
            // Copies in 8 KB chunks; out stays open for the caller to close.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1)
                out.write(buffer, 0, n);
        } finally {
            in.close();
        }
    }
}
