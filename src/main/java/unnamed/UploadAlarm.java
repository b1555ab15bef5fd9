/*
 * Schedules an inexact repeating wake-up that starts the upload service. As a broadcast receiver,
 * it re-arms that wake-up at five minutes and flushes app state and the recorder log. arm and
 * cancel build equal PendingIntents from the same request code and service intent, so each call
 * replaces or removes the one existing alarm.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.pub.F;

public class UploadAlarm
  extends BroadcastReceiver
  {
  private final static int REQUEST_CODE = 223344;
  private static final int INTERVAL_MINUTES = 30;
  private static final int INTERVAL_AFTER_WAKEUP = 5;

  public static void
    arm (Context c)
      {
      arm (c, INTERVAL_MINUTES);
      }
  
  private static void
    arm (Context c, int minutes)
      {
      EventLog.logEvent10180();
      final AlarmManager alarmManager = (AlarmManager) c.getSystemService (Context.ALARM_SERVICE);
      // F must extend UploadService, since the intent targets F.
      assert (F.class.getSuperclass() == UploadService.class);
      final PendingIntent alarmIntent = PendingIntent.getService
        (
          c,
          REQUEST_CODE,
          new Intent (c, F.class),
          0
        );
  
      // Cancelling first keeps a single schedule when the interval changes.
      alarmManager.cancel (alarmIntent);
  
      // The first fire is one interval from now, then one every interval: 30 minutes is 1,800,000
      // ms. The wake-up variant wakes the device.
      alarmManager.setInexactRepeating
        (
          AlarmManager.ELAPSED_REALTIME_WAKEUP,
          (SystemClock.elapsedRealtime() + (minutes * 60 * 1000)),
          (minutes * 60 * 1000),
          alarmIntent
        );
      }
    
  public static void
    cancel (Context c)
      {
      EventLog.logEvent10181();
      final AlarmManager alarmManager = (AlarmManager) c.getSystemService (Context.ALARM_SERVICE);
      assert (F.class.getSuperclass() == UploadService.class);
      final PendingIntent alarmIntent = PendingIntent.getService
        (
          c,
          REQUEST_CODE,
          new Intent (c, F.class),
          0
        );

      alarmManager.cancel (alarmIntent);
      }
    
  @Override
  public void
    onReceive (Context c, Intent i)
      {
      EventLog.logEvent10182();
      // After a wake-up, fires come every 5 minutes (300,000 ms) until arm(c) sets 30 again.
      arm (c, INTERVAL_AFTER_WAKEUP);

      AppState.flush();
    
      try
        {
        RecorderBridge.flushLog();
        }
        
      catch (Exception e)
        {
        EventLog.logException10192 (e);
        }
      }
    
  }
