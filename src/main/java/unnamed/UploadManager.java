/*
 * Launches the upload service when constructed, and forwards upload-change notices to the static
 * instance's uploader, doing nothing while either is null.
 */
package unnamed;

import android.content.Context;

public class UploadManager
  {
  final Context context;
  UploadingCallback uploader = null;

  static UploadManager instance = null;
  
  public
    UploadManager (final Context c)
      {
      context = c;
      UploadService.launchViaIntent (context);
      }
  
  public static void
    notifyUploadingChanged()
      {
      if (instance != null && instance.uploader != null)
        {
        EventLog.logEvent10248();
        instance.uploader.notifyUploadingChanged();
        }
      }

  }
