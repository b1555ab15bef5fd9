package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/*      =======================================================================================================================
   *    UploadPolicy
   *    uses the shared preferences and the NetworkReceiver to keep the pair of values
   *    uploadAllowed and connected in a single place, and wakes waiters when either changes.
   *    used by: UploadService, ConnectivityReporter
   *    =======================================================================================================================
  */

public class UploadPolicy
  implements NetworkListener, SharedPreferences.OnSharedPreferenceChangeListener
  {
  /**
   * Used to reread preferences and to unregister the listener in dispose.
   */
  private final Context context;
  /**
   * Waiters hold this lock while checking the flags and awaiting the condition.
   */
  final Lock lock;
  final Condition condition;
  private final NetworkReceiver receiver;
  /**
   * Written from the broadcast thread and read by the worker without the lock, so volatile.
   */
  public volatile boolean connected;
  volatile boolean uploadAllowed;
  public PolicyListener policyListener;
  
  public
    UploadPolicy (Context c)
      {
      lock = new ReentrantLock();
      condition = lock.newCondition();
      context = c;
      receiver = new NetworkReceiver (context, this);
      // Seeds the flag because the receiver reports only on later broadcasts.
      connected = receiver.isWifiConnected();
      
      final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences (context);
      // Registered before the first read so a change right after is not missed.
      prefs.registerOnSharedPreferenceChangeListener (this);
      uploadAllowed = isUploadAllowed (context);

      policyListener = null;
      }
  
  /* ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** *
   * setUploadOverCellular
   * Changing this preference while a policy is registered triggers
   * onSharedPreferenceChanged, which wakes any waiting UploadService.
  */
  public static void
    setUploadOverCellular (final Context context, boolean uploadOverCellular)
      {
      final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences (context);
      SharedPreferences.Editor edit = prefs.edit();
      edit.putBoolean ("upload_over_cellular", uploadOverCellular);
      // commit writes synchronously and fires change listeners.
      edit.commit();
      }
  
  public static boolean
    isUploadOverCellular (final Context context)
      {
      final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences (context);
      return prefs.getBoolean ("upload_over_cellular", false);
      }
  
  public static boolean
    isCellularSessionOverride (final Context context)
      {
      final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences (context);
      return prefs.getBoolean ("upload_over_cellular_on_current_session", false);
      }
  
  public static void
    clearCellularSessionOverride (final Context context)
      {
      final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences (context);
      SharedPreferences.Editor edit = prefs.edit();
      edit.putBoolean ("upload_over_cellular_on_current_session", false);
      edit.commit();
      }
  
  private static boolean
    isUploadAllowed (final Context context)
      {
      // Either the lasting cellular setting or the session override allows upload without Wi-Fi.
      return isUploadOverCellular (context) || isCellularSessionOverride (context);
      }
  
  /**
   * Must be called once per policy; it undoes both registrations made in the constructor.
   */
  public final void
    dispose()
      {
      receiver.context.unregisterReceiver (receiver);
      final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences (context);
      prefs.unregisterOnSharedPreferenceChangeListener (this);
      }
 
  /* ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** *
   * notifyChanged -- called whenever something changed on either connected or uploadAllowed
   *  used by:  UploadPolicy.onConnectivityChanged,
   *            UploadPolicy.onSharedPreferenceChanged,
  */
  private void
    notifyChanged()
      {
      // signalAll needs the lock held; every waiter wakes and rechecks the flags itself.
      lock.lock();
      try
        {
        condition.signalAll();
        }
      
      finally
        {
        lock.unlock();
        }
      
      // The listener is called outside the lock, after waiters are signalled.
      if (policyListener != null)
        policyListener.onPolicyChanged();
      }
   
  /* ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** *
   * onConnectivityChanged -- NetworkListener override
   * Updates connected state
  */
  @Override
  public final void
    onConnectivityChanged (boolean isNowConnected)
      {
      connected = isNowConnected;
      notifyChanged();
      }
    
  /* ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** *
   * onSharedPreferenceChanged updates uploadAllowed -- OnSharedPreferenceChangeListener override
  */
  @Override
  public void
    onSharedPreferenceChanged (@SuppressWarnings
    ("unused")
    SharedPreferences s, String k)
      {
      // Any key change re-reads the policy.
      uploadAllowed = isUploadAllowed (context);
      notifyChanged();
      }

  }
