/*
 * Builds the upload list the web page shows and sends the event telling it the list changed.
 * buildUploadingJson reads the recorder state and each video's state from RecorderBridge. It emits
 * one entry per video waiting for upload, with id, thumbnail URL, state, size, modification time
 * and progress.
 */
package unnamed;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UploadingCallback {
    private final CordovaEventSender listener;

    public UploadingCallback(CordovaEventSender listener) {
        this.listener = listener;
    }

    /**
     * Any exception ends the scan and is logged; entries built before it are still returned, so
     * the list can be partial or empty.
     */
    static JSONArray buildUploadingJson() {
        JSONArray json = new JSONArray();

        try {
            JSONObject state = RecorderBridge.getState();

            String uploadingItemId = "";
            int uploadingItemProgress = 0;
            if (state.has("upload")) {
                uploadingItemId = state.getJSONObject("upload")
                        .getString("path");

                uploadingItemProgress = state.getJSONObject("upload")
                        .getInt("progress");
            }

            int videos = state.getInt("videos");

            for (int index = 0; index < videos; ++index) {
                VideoState video = RecorderBridge.getVideoState(index);

                if (video.state.equals("waiting upload")) {
                    JSONObject itemJSON = new JSONObject();

                    itemJSON.put("id", video.path);

                    String thumbnail = ThumbnailGenerator.generateThumbnail(video.path);
                    itemJSON.put("thumbnail", "file://" + thumbnail);
                    itemJSON.put("state", video.state);

                    File f = new File(video.path);
                    // Integer division rounds down to whole MiB: 5,767,168 bytes gives 5, and
                    // files under 1 MiB report 0.
                    long videoLengthMB = f.length() / 1024 / 1024;
                    itemJSON.put("sizeMB", videoLengthMB);

                    // lastModified gives milliseconds since the epoch, or 0 if the file is
                    // missing.
                    long clipWhen = f.lastModified();
                    itemJSON.put("when", clipWhen);

                    // Only the entry whose path matches the active upload gets its progress;
                    // others report 0.
                    if (video.path.equals(uploadingItemId))
                        itemJSON.put("progress", uploadingItemProgress);
                    else
                        itemJSON.put("progress", 0);

                    json.put(itemJSON);
                }
            }
        } catch (Exception err) {
            EventLog.logException10250(err);
        }

        return json;
    }

    public final void notifyUploadingChanged() {
        listener.sendSimpleEvent("UPLOAD_CURRENTLY_UPLOADING_CHANGED");
    }
}
