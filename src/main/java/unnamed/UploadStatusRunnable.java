/*
 * Answers a kept-open uploadCurrentlyUploading call with the upload list, built when this runs on
 * the UI thread.
 */
package unnamed;

import org.apache.cordova.CallbackContext;

final class UploadStatusRunnable implements Runnable {
    final UploadingCallback uploadingCallback;
    final CallbackContext callbackContext;

    UploadStatusRunnable(UploadingCallback uploadingCallback, CallbackContext callbackContext) {
        this.uploadingCallback = uploadingCallback;
        this.callbackContext = callbackContext;
    }

    public final void run() {
        callbackContext.success(UploadingCallback.buildUploadingJson());
    }
}
