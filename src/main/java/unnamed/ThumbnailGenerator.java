/*
 * Creates a JPEG thumbnail beside a video and returns its path, or an empty string when revealing
 * the video or writing the image fails. A thumbnail that can already be read is returned without
 * work. Otherwise the video is revealed through RecorderBridge, one frame is read, the video is
 * concealed again, and the frame is saved at quality 85.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ThumbnailGenerator
  {  
  public static String
    generateThumbnail (String videoPath)
      {
      // For /x/clip.mp4 the thumbnail is /x/clip.mp4.thumbnail.jpg.
      final String thumbnailName = videoPath + ".thumbnail.jpg";
      
      if (! new File (thumbnailName).canRead())
        {
        try
          {
          RecorderBridge.revealFile (videoPath);
          }
        catch (Exception e)
          {
          EventLog.logException10251 (e);
          return "";  // the video can't be read unless it is revealed
          }
          
        String durationText;
        MediaMetadataRetriever retriever = null;
        Bitmap thumb;
        
        // Errors here, such as a missing or non-numeric duration, are not caught; they leave the
        // method after the finally block runs.
        try
          {
          retriever = new MediaMetadataRetriever();
          retriever.setDataSource (videoPath);
          durationText = retriever.extractMetadata (MediaMetadataRetriever.METADATA_KEY_DURATION);
          
          long dur = Long.parseLong (durationText);
          // The frame is a third of the way in, capped at 5 s. For example, 9000 ms gives 3000 ms
          // (3,000,000 µs), while 60000 ms gives 20000, capped to 5000.
          long bestTime = dur / 3;
          if (bestTime > 5000)
            bestTime = 5000;  // take the frame no later than 5s into the video
          bestTime *= 1000;  // milliseconds to microseconds
          
          // OPTION_CLOSEST_SYNC picks the sync frame nearest the time, so the frame may come from
          // slightly before or after it.
          thumb = retriever.getFrameAtTime (bestTime, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
          }
        finally
          {
          try
            {
            // Runs even when reading fails, so the file is never left revealed; the retriever is
            // released after it.
            RecorderBridge.concealFile (videoPath);
            retriever.release();
            }
          catch (Exception e)
            {
            EventLog.logException10252 (e);
            }
          }
            
        FileOutputStream out = null;
        try
          {
          out = new FileOutputStream (thumbnailName);
          thumb.compress (Bitmap.CompressFormat.JPEG, 85, out);
          EventLog.logEventString10255 (thumbnailName);
          }
        catch (Exception e)
          {
          EventLog.logException10253 (e);
          return "";
          }
        finally
          {
          try
            {
            if (out != null)
              out.close();
            }
          catch (IOException e)
            {
            EventLog.logException10254 (e);
            }
          }
        }
        
      return thumbnailName;
      }
        
  }
