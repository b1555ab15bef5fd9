// Stand-in for the native recorder engine (camera recording, encrypted storage, upload, sync with
// its server, web-bundle unpacking and its own log). It keeps everything in files:
//   app_recorder/clips/     one file per clip; "<clip>.recording" marks the clip being recorded,
//                           "<clip>.uploaded" one that reached the server; "<clip>.locations"
//                           holds the fixes recorded beside it, one JSON object a line
//   app_recorder/server/    stands for the recorder's server: uploads/ receives the clips,
//                           d/ holds a newer web bundle, "version" the version check answer
//   files/d/                the unpacked web bundle; files/recorder.log the engine's log
// Clips are not encrypted here, so revealFile and concealFile only check that the file exists.
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RecorderBridge {
    private static final String WAITING_UPLOAD = "waiting upload";
    private static final int UPLOAD_CHUNKS = 10;
    private static final long CHUNK_PAUSE_MS = 100;

    private static Context context = null;
    private static File clips;
    private static File server;
    private static File bundleStamp;
    private static File recording = null;
    private static int versionCheckResponse = 0;
    private static boolean debundleRequired = false;
    private static final List<String> pendingLog = new ArrayList<>();
    private static Thread uploadThread = null;
    private static volatile boolean uploading = false;
    private static File uploadClip = null;
    private static int uploadProgress = 0;

    public static synchronized void init2(Context c) {
        context = c.getApplicationContext();
        File base = context.getDir("recorder", Context.MODE_PRIVATE);
        clips = new File(base, "clips");
        server = new File(base, "server");
        bundleStamp = new File(base, "bundle");
        clips.mkdirs();
        new File(server, "uploads").mkdirs();
        debundleRequired = !new File(context.getFilesDir(), "d/index.html").exists();
        syncWithServer();
        log("init, debundle required: " + debundleRequired);
    }

    public static synchronized JSONObject getState() throws Exception {
        requireInit();
        List<File> all = clipFiles();
        boolean waiting = false;
        for (File clip : all)
            waiting |= WAITING_UPLOAD.equals(stateOf(clip));
        JSONObject state = new JSONObject();
        state.put("videos", all.size());
        state.put("hasUploadWaiting", waiting);
        if (uploadClip != null) {
            JSONObject upload = new JSONObject();
            upload.put("path", uploadClip.getPath());
            upload.put("progress", uploadProgress);
            state.put("upload", upload);
        }
        state.put("allInSync", !waiting && uploadClip == null);
        state.put("debundleRequired", debundleRequired);
        state.put("versionCheckResponse", versionCheckResponse);
        return state;
    }

    public static synchronized VideoState getVideoState(int index) {
        requireInit();
        File clip = clipFiles().get(index);
        return new VideoState(clip.getPath(), stateOf(clip));
    }

    /**
     * The engine starts the clip on its own thread and then tells CameraStateRegistry; a clip that
     * cannot be created never starts.
     */
    public static synchronized void requestStartRecording() {
        requireInit();
        if (recording != null)
            throw new IllegalStateException("Already recording " + recording.getName());
        log("start recording requested");
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (startClip())
                    CameraStateRegistry.notifyStart();
            }
        }, "recorder").start();
    }

    private static synchronized boolean startClip() {
        File clip = new File(clips, "clip-" + System.currentTimeMillis() + ".mp4");
        try {
            if (!new File(clip.getPath() + ".recording").createNewFile())
                throw new IOException("Clip exists already");
            append(clip, "clip started " + System.currentTimeMillis() + "\n");
        } catch (IOException e) {
            log("unable to start " + clip.getName() + ": " + e.getMessage());
            return false;
        }
        recording = clip;
        log("recording " + clip.getName());
        return true;
    }

    public static void stopRecording() throws IOException {
        synchronized (RecorderBridge.class) {
            if (recording == null)
                throw new IllegalStateException("Not recording");
            append(recording, "clip ended " + System.currentTimeMillis() + "\n");
            new File(recording.getPath() + ".recording").delete();
            log("stopped " + recording.getName());
            recording = null;
        }
        CameraStateRegistry.notifyStop();
    }

    /**
     * Fixes go beside the clip being recorded, or the last one.
     */
    public static synchronized void recordLocation(JSONObject location) throws IOException {
        requireInit();
        List<File> all = clipFiles();
        if (all.isEmpty())
            throw new IllegalStateException("No clip to record the location with");
        append(new File(all.get(all.size() - 1).getPath() + ".locations"), location + "\n");
    }

    public static synchronized void rejectVideo(String path) {
        requireInit();
        File clip = new File(path);
        if (!clipFiles().contains(clip))
            throw new IllegalArgumentException("Unknown video " + path);
        for (File f : clips.listFiles())
            if (f.getName().startsWith(clip.getName()))
                f.delete();
        log("rejected " + clip.getName());
    }

    /**
     * Unpacks the server's bundle when it holds one, the app's own otherwise.
     */
    public static synchronized void debundle() throws IOException {
        requireInit();
        File target = new File(context.getFilesDir(), "d");
        File serverBundle = new File(server, "d");
        if (serverBundle.isDirectory()) {
            if (!new File(serverBundle, "index.html").exists())
                throw new IOException("No bundle to unpack in " + serverBundle);
            delete(target);
            copyDir(serverBundle, target);
            write(bundleStamp, Long.toString(newest(serverBundle)));
        } else {
            delete(target);
            copyAssets("d", target);
        }
        debundleRequired = false;
        log("debundled into " + target);
    }

    /**
     * A sync with the server; news from it (a new bundle, another version answer) is told to
     * CameraStateRegistry.
     */
    public static void restartBackoffCycle() throws IOException {
        boolean changed;
        synchronized (RecorderBridge.class) {
            requireInit();
            changed = syncWithServer();
            log("backoff cycle restarted, changed: " + changed);
        }
        if (changed)
            CameraStateRegistry.notifyStart();
    }

    private static boolean syncWithServer() {
        boolean changed = false;
        File version = new File(server, "version");
        if (version.exists()) {
            int answer = Integer.parseInt(read(version).trim());
            changed = answer != versionCheckResponse;
            versionCheckResponse = answer;
        }
        File serverBundle = new File(server, "d");
        if (serverBundle.isDirectory() && !debundleRequired) {
            long taken = bundleStamp.exists() ? Long.parseLong(read(bundleStamp).trim()) : 0;
            if (newest(serverBundle) > taken) {
                debundleRequired = true;
                changed = true;
            }
        }
        return changed;
    }

    public static synchronized void revealFile(String path) throws FileNotFoundException {
        if (!new File(path).exists())
            throw new FileNotFoundException(path);
        log("revealed " + path);
    }

    public static synchronized void concealFile(String path) throws FileNotFoundException {
        if (!new File(path).exists())
            throw new FileNotFoundException(path);
        log("concealed " + path);
    }

    /**
     * Uploads the waiting clips one after the other; the first is taken before this returns.
     */
    public static synchronized void startUploadThread() {
        requireInit();
        if (uploadThread != null)
            return;
        uploadClip = nextWaiting();
        uploadProgress = 0;
        uploading = true;
        uploadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                uploadAll();
            }
        }, "uploader");
        uploadThread.start();
    }

    private static void uploadAll() {
        File clip;
        synchronized (RecorderBridge.class) {
            clip = uploadClip;
        }
        while (clip != null && uploading) {
            try {
                upload(clip);
            } catch (IOException | InterruptedException e) {
                log("upload of " + clip.getName() + " failed: " + e.getMessage());
            }
            synchronized (RecorderBridge.class) {
                uploadClip = uploading ? nextWaiting() : null;
                uploadProgress = 0;
                clip = uploadClip;
            }
        }
    }

    private static void upload(File clip) throws IOException, InterruptedException {
        byte[] data = Files.readAllBytes(clip.toPath());
        File copy = new File(server, "uploads/" + clip.getName());
        OutputStream out = new FileOutputStream(copy);
        try {
            int chunk = (data.length + UPLOAD_CHUNKS - 1) / UPLOAD_CHUNKS;
            for (int sent = 0; sent < data.length; ) {
                if (!uploading)
                    return;
                int n = Math.min(chunk, data.length - sent);
                out.write(data, sent, n);
                sent += n;
                synchronized (RecorderBridge.class) {
                    uploadProgress = sent * 100 / data.length;
                }
                Thread.sleep(CHUNK_PAUSE_MS);
            }
        } finally {
            out.close();
        }
        synchronized (RecorderBridge.class) {
            new File(clip.getPath() + ".uploaded").createNewFile();
            log("uploaded " + clip.getName());
        }
    }

    public static void stopUploadThread() throws InterruptedException {
        Thread thread;
        synchronized (RecorderBridge.class) {
            thread = uploadThread;
            uploading = false;
        }
        if (thread != null)
            thread.join();
        synchronized (RecorderBridge.class) {
            uploadThread = null;
            uploadClip = null;
        }
    }

    public static synchronized void flushLog() throws IOException {
        requireInit();
        Writer writer = new FileWriter(new File(context.getFilesDir(), "recorder.log"), true);
        try {
            for (String line : pendingLog)
                writer.write(line + "\n");
        } finally {
            writer.close();
        }
        pendingLog.clear();
    }

    // helpers

    private static void requireInit() {
        if (context == null)
            throw new IllegalStateException("Recorder not initialised");
    }

    private static void log(String line) {
        pendingLog.add(System.currentTimeMillis() + " " + line);
    }

    private static List<File> clipFiles() {
        List<File> all = new ArrayList<>();
        File[] files = clips.listFiles();
        if (files != null)
            for (File f : files)
                if (f.getName().endsWith(".mp4"))
                    all.add(f);
        all.sort(null);
        return all;
    }

    private static String stateOf(File clip) {
        if (new File(clip.getPath() + ".recording").exists())
            return "recording";
        if (new File(clip.getPath() + ".uploaded").exists())
            return "uploaded";
        return WAITING_UPLOAD;
    }

    private static File nextWaiting() {
        for (File clip : clipFiles())
            if (WAITING_UPLOAD.equals(stateOf(clip)))
                return clip;
        return null;
    }

    private static long newest(File f) {
        long newest = f.lastModified();
        File[] children = f.listFiles();
        if (children != null)
            for (File child : children)
                newest = Math.max(newest, newest(child));
        return newest;
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null)
            for (File child : children)
                delete(child);
        f.delete();
    }

    private static void copyDir(File from, File to) throws IOException {
        to.mkdirs();
        for (File f : from.listFiles()) {
            if (f.isDirectory())
                copyDir(f, new File(to, f.getName()));
            else
                Files.copy(f.toPath(), new File(to, f.getName()).toPath());
        }
    }

    private static void copyAssets(String path, File to) throws IOException {
        String[] names = context.getAssets().list(path);
        if (names == null || names.length == 0)
            throw new IOException("No bundle to unpack in assets/" + path);
        to.mkdirs();
        Arrays.sort(names);
        for (String name : names) {
            String child = path + "/" + name;
            String[] grandChildren = context.getAssets().list(child);
            if (grandChildren != null && grandChildren.length > 0) {
                copyAssets(child, new File(to, name));
            } else {
                InputStream in = context.getAssets().open(child);
                try {
                    Files.copy(in, new File(to, name).toPath());
                } finally {
                    in.close();
                }
            }
        }
    }

    private static void append(File f, String text) throws IOException {
        Writer writer = new FileWriter(f, true);
        try {
            writer.write(text);
        } finally {
            writer.close();
        }
    }

    private static void write(File f, String text) throws IOException {
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File f) {
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Unable to read " + f, e);
        }
    }
}
