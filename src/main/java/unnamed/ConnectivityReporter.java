/*
 * Relays each upload-policy change to a WifiCallback as a JSON event. The constructor builds its
 * own UploadPolicy and registers itself as that policy's listener, so Wi-Fi and preference changes
 * arrive at reportState. reportState copies the policy's Wi-Fi flag and the two cellular
 * preferences onto the callback, logs them, and sends them under WIFI_STATE_CHANGED.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/*

    ConnectivityReporter
    
    ConnectivityReporter listens to the UploadPolicy and relays
    the whole connectivity state to its listener.
    
*/

public final class ConnectivityReporter
  implements PolicyListener
  {
  private final Context context;
  WifiCallback state;
  private final UploadPolicy policy;
  
  public
    ConnectivityReporter (Context c)
      {
      state = null;
      context = c;
      policy = new UploadPolicy (c);
      
      assert (policy.policyListener == null);
      policy.policyListener = this;
      }
 
  @Override
  public final void
    onPolicyChanged()
      {
      reportState();
      }

  final void
    reportState()
      {
      // state stays null until outside code assigns it; changes reported before then are dropped,
      // not queued.
      if (state != null)
        {
        final boolean connected = policy.connected;
        final boolean cellularAllowed = UploadPolicy.isUploadOverCellular (context);
        final boolean uploadAllowed = UploadPolicy.isCellularSessionOverride (context);        
    
        state.connected = connected;
        state.cellularAllowed = cellularAllowed;
        state.uploadAllowed = uploadAllowed;
    
        // EventLog
        EventLog.logEventBools10226 (connected, cellularAllowed, uploadAllowed);
    
        JSONObject result = new JSONObject();

        // JSONObject.put declares a checked exception; if it fails, the event is still sent with
        // the keys added so far.
        try
          {
          result.put ("connected", connected);
          result.put ("uploadOverCellular", cellularAllowed);
          result.put ("uploadOverCellularOnCurrentSession", uploadAllowed);
          }
          
        catch (Exception e)
          {
          EventLog.logException10287 (e);
          }
            
        state.listener.sendEventWithJson ("WIFI_STATE_CHANGED", result);
        }
      }

  }
