/*
 * Snapshot of the recorder state taken at construction: json holds RecorderBridge.getState() and
 * reader wraps it, or both stay null if that call throws.
 */
package unnamed;

import org.json.JSONObject;

final class UploadSession
  {
  final UploadService owner;
  JSONObject json;
  SafeJsonReader reader;
  
  UploadSession (UploadService owner)
    {
    this.owner = owner;
    json = null;
    reader = null;
    
    try
      {
      json = RecorderBridge.getState();
      }
      
    catch (Exception e)
      {
      // json and reader stay null
      return;
      }
  
    reader = new SafeJsonReader (json);    
    }
  }
