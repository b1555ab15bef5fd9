/*
 * Packs the app's logs into one zip file in the public Downloads folder and opens a share chooser
 * to email it. Both log states are flushed first, so the copied files hold the latest entries. If
 * writing the archive fails, the stack trace is printed and no chooser appears.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class LogEmailer implements Runnable {
    final MainActivity activity;

    LogEmailer(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppState.flush();
        SessionState.flush();
        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(downloadsDir, "logs.bin");
        // Try-with-resources closes the zip, writing its central directory, before the file is
        // attached below.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            // The archive holds three entries: "n" from readLog, "m" the app logs previous then
            // current, "l" the session logs previous then current. It is closed on failure too.
            zip.putNextEntry(new ZipEntry("n"));
            zip.write(LogUtils.readLog().getBytes());
            zip.putNextEntry(new ZipEntry("m"));
            LogUtils.copyFile(AppState.previousLogFile(), zip);
            LogUtils.copyFile(AppState.currentLogFile(), zip);
            zip.putNextEntry(new ZipEntry("l"));
            LogUtils.copyFile(SessionState.previousLogFile(), zip);
            LogUtils.copyFile(SessionState.currentLogFile(), zip);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        // EXTRA_STREAM carries a file URI pointing to the archive, not its bytes, so the receiving
        // app reads it from storage.
        i.putExtra(Intent.EXTRA_EMAIL, new String[] {"logs@mail.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, "Logs");
        i.putExtra(Intent.EXTRA_TEXT, "Logs");
        i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        activity.startActivity(Intent.createChooser(i, "Send email..."));
    }
}
