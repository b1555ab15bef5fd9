/*
 * Registers itself for connectivity broadcasts in its constructor, so it listens from creation
 * until its owner unregisters it. Every broadcast, whatever the network type, is answered with the
 * Wi-Fi network's current state, so the listener can get the same value several times in a row.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/*
      NetworkReceiver
      
      Broadcast receiver that reports Wi-Fi connectivity
      changes to a NetworkListener.
*/

public final class NetworkReceiver
  extends BroadcastReceiver
  {
  /**
   * Package-visible so the owner can unregister the receiver through the same context it was
   * registered with.
   */
  final Context context;
  private final NetworkListener listener;
  
  NetworkReceiver (Context c, NetworkListener l)
    {
    context = c;
    listener = l;
    
    IntentFilter filter = new IntentFilter();
    filter.addAction (ConnectivityManager.CONNECTIVITY_ACTION);
    c.registerReceiver (this, filter);
    }
      
  /* *******************************************************************************************
   * Checks for Wifi connectivity by querying the ConnectivityManager.
   * Does not syncronize.  Does not cache.
   *******************************************************************************************
  */
  public final boolean
    isWifiConnected()
      {
      final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService (Context.CONNECTIVITY_SERVICE);
      final NetworkInfo wifiInfo = connectivityManager.getNetworkInfo (ConnectivityManager.TYPE_WIFI);
      // getNetworkInfo yields null when the device has no network of that type; that counts as not
      // connected.
      return wifiInfo != null && wifiInfo.isConnected();
      }
      
  @Override
  public final void
    onReceive (Context x, Intent i)
      {
      listener.onConnectivityChanged (isWifiConnected());
      }
  
  }
