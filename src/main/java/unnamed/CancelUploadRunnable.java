/*
 * Rejects the given upload through RecorderBridge and logs the result or the exception. It then
 * always sends the uploading-changed event, even when the rejection failed.
 */
package unnamed;

final class CancelUploadRunnable implements Runnable {
    final UploadingCallback uploadingCallback;
    final String uploadId;

    CancelUploadRunnable(UploadingCallback uploadingCallback, String uploadId) {
        this.uploadingCallback = uploadingCallback;
        this.uploadId = uploadId;
    }

    public final void run() {
        try {
            RecorderBridge.rejectVideo(uploadId);
            EventLog.logEventString10257(uploadId);
        } catch (Exception err) {
            EventLog.logException10258(err);
        }
        EventLog.logEvent10259();
        uploadingCallback.notifyUploadingChanged();
    }
}
