/*
 * Background service that uploads pending data through RecorderBridge under a foreground
 * notification. onStartCommand starts at most one worker thread, which runs run(). The worker
 * polls the recorder state and waits on UploadPolicy's condition while neither cellular upload is
 * allowed nor Wi-Fi is connected. It then polls progress until the state no longer reports an
 * upload or the policy blocks it. When nothing is waiting, it cancels the alarm, disposes the
 * policy, and stops the service unless a new worker started meanwhile. Lifecycle callbacks flush
 * app state and the log.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.IBinder;

import com.pishpash.recorder.production.R;
import com.pub.F;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadService extends Service implements Runnable
  {
  private final static int UPLOAD_NOTIFICATION = 1;
  
  private long fileSize = 0;
  private boolean hadError = false;
  private int lastPercent = 0;
  private NotificationManager notificationManager = null;
  private NotifBuilder notificationBuilder = null;
  /**
   * Tracks the RecorderBridge upload thread so that start and stop are each issued once per chunk
   * loop.
   */
  private boolean threadStarted = false;
  private boolean foregroundSet = false;
  /**
   * Non-null while a worker is running; written in onStartCommand and at the end of run, and
   * volatile so both threads see it.
   */
  private volatile Thread thread = null;
  
  private void
    buildNotification()
      {
      if (notificationBuilder == null)
        notificationBuilder = new NotifBuilder (this);
      }

  private void
    flushLogs()
      {
      AppState.flush();
    
      try
        {
        RecorderBridge.flushLog();
        }
        
      catch (Exception e)
        {
        EventLog.logException10191 (e);
        }
      }
  
  private void
    interruptibleShortNap()
      {
      try
        {
        // An interrupt ends the nap early and is swallowed.
        Thread.sleep (1000);
        }
        
      catch (InterruptedException x)
        {}
      }
      
  public static void
    launchViaIntent (Context c)
      {
      assert (F.class.getSuperclass() == UploadService.class);
      c.startService (new Intent (c, F.class));
      }
  
  /* ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** ** *
   * postNotification
   * -- builds the Notification object and posts it
  */
  private void
    postNotification()
      {
      Notification n = notificationBuilder.build();
        
      // notify and startForeground use the same id, so promotion reuses the posted notification.
      notificationManager.notify (UPLOAD_NOTIFICATION, n);
        
      // startForeground only needs to be called once
      if (!foregroundSet)
        {
        startForeground (UPLOAD_NOTIFICATION, n);
        foregroundSet = true;
        }
      }

  private void
    removeNotification()
      {
      if (notificationBuilder != null)
        {
        notificationManager.cancel (UPLOAD_NOTIFICATION);
        // stopForeground(true) also removes the notification; nulling the builder makes repeat
        // calls do nothing and lets run build a new one.
        stopForeground (true);
        notificationBuilder = null;
        foregroundSet = false;
        }
      }

  private void
    startUploadThread()
      throws JSONException, CryptoException
      {
      if (!threadStarted)
        {
        RecorderBridge.startUploadThread();
        // Set only after the bridge call returns; if it throws, the flag stays false and a later
        // call retries.
        threadStarted = true;
        }
      }

  private void
    stopUploadThread()
      {
      if (threadStarted)
        {
        try
          {
          RecorderBridge.stopUploadThread();
          }
        catch (Exception e)
          {
          EventLog.logException10008 (e);
          }
        // Cleared even when the stop call fails, so the stop is not attempted twice.
        threadStarted = false;
        }
      }

  @SuppressWarnings ("deprecation")
  private void
    updateNotificationProgress (int percent)
      {
      assert (percent >= 0 && percent <= 100);
      
      Resources res = getResources();
      
      notificationBuilder
        .setContentTitle (res.getString (R.string.uploadNotificationTitle))
        .setContentText (res.getString (R.string.uploadNotificationContent))
        .setSmallIcon (R.drawable.gen_file_upload_white_24dp)
        .setProgress (100, percent)
      ;

      postNotification();
      }  
  
  private void
    updateNotificationWaitingForWiFi()
      {
      Resources res = getResources();
      
      notificationBuilder
        .setContentTitle (res.getString (R.string.waitingForWiFiNotificationTitle))
        .setContentText (res.getString (R.string.waitingForWiFiNotificationContent))
        .setSmallIcon (R.drawable.gen_cloud_off_white_24dp)
        .setProgress (0, 0)
      ;

      postNotification();
      }
    
  private void
    uploadChunksLoop (UploadPolicy policy)
      throws JSONException, CryptoException
      {
      // Runs while uploading is allowed and the state reports an upload in progress.
      startUploadThread();
      try
        {
        for (;;)
          {
          // Same test as the wait in run: continue while cellular upload is allowed or Wi-Fi is
          // connected; otherwise return to run, which waits again.
          if (policy.uploadAllowed || policy.connected)
            {
            // Each pass reads a fresh state.
            UploadSession session = new UploadSession (this);

            // Progress notification.
            if (session.json.has ("upload"))
              updateNotificationProgress
                (new SafeJsonReader (session.reader.getJsonObject("upload")).getInt ("progress"));
                  
            else // Give up.
              {
              EventLog.logEvent10007();
              // No upload entry means no upload is in progress; the finally block still stops the
              // upload thread.
              break;
              }

            UploadManager.notifyUploadingChanged();
            // One-second pause between progress polls.
            interruptibleShortNap();
            }
          else
            {
            EventLog.logEvent10006();
            break;
            }
          }
        }
      
      finally
        {
        stopUploadThread();
        }      
      }
      
  private void
    waitForReady()
      {
      final long startTime = System.currentTimeMillis();
        
      try
        {
    
        // Either the state reaches sync within a minute,
        // or the timeout is logged and we go on anyway.
        while (System.currentTimeMillis() <= (startTime + 60000L))
          {
          JSONObject state = RecorderBridge.getState();
          // A missing key throws JSONException, which lands in the outer catch; that catch logs it
          // and returns without the timeout event.
          boolean allInSync = (Boolean) state.get ("allInSync");
          
          if (allInSync)
            {
            EventLog.logEvent10195();
            return;
            }
        
          try
            {
            Thread.sleep (500);
            }
          catch (InterruptedException x)
            {}
          }
        }
        
      catch (Exception x)
        {
        EventLog.logException10196 (x);
        return;
        }
    
      // Reached only when the minute runs out without sync.
      EventLog.logEvent10194();
      }
        
  @Override
  public IBinder
    onBind (Intent intent)
      {
      EventLog.logEvent10193();
      // No binding is offered; the service runs only through start requests.
      return null;
      }
                
  @Override
  public void
    onCreate()
      {
      super.onCreate();
      EventLog.logEvent10177();
      PushManager.init (this);
      AppState.flush();
      
      try
        {
        RecorderBridge.flushLog();
        }
        
      catch (Exception e)
        {
        EventLog.logException10187 (e);
        }
        
      // postNotification and removeNotification use this manager, so it must be set before the
      // worker posts.
      if (notificationManager == null)
        notificationManager = (NotificationManager) getSystemService (NOTIFICATION_SERVICE);
      }
      
  @Override
  public void
    onDestroy()
      {    
      EventLog.logEvent10105();
      AppState.flush();

      try
        {
        RecorderBridge.flushLog();
        }
        
      catch (Exception e)
        {
        EventLog.logException10188 (e);
        }
        
      super.onDestroy();
      }
      
  @Override
  public void
    onLowMemory()
      {
      super.onLowMemory();
      EventLog.logEvent10178();
      
      AppState.flush();

      try
        {
        RecorderBridge.flushLog();
        }
        
      catch (Exception e)
        {
        EventLog.logException10189 (e);
        }
      }
      
  /**
   * Synchronized on the service, like the final check in run, so a start can't fall between that
   * check's thread test and stopSelf.
   */
  @Override
  public synchronized int
    onStartCommand (Intent intent, int flags, int startId)
      {
      EventLog.logEvent10104();
      super.onStartCommand (intent, flags, startId);
  
      // The intent itself is ignored; only one worker thread is started.
      if (thread != null)
        {
        // A worker is already running, so this start only logs. START_STICKY asks the system to
        // recreate the service if its process is killed.
        EventLog.logEvent10107();
        return Service.START_STICKY;
        }
    
      thread = new Thread (this);
      thread.start();
      
      return Service.START_STICKY;
      }
          
  @Override
  public void
    onTrimMemory (int level)
      {
      super.onTrimMemory (level);
      EventLog.logEvent10179();
      AppState.flush();

      try
        {
        RecorderBridge.flushLog();
        }
        
      catch (Exception e)
        {
        EventLog.logException10190 (e);
        }
      }
      
  @Override
  public void
    run()
      {
      EventLog.logEvent10106();
      
      // Each run has its own policy, which registers its receiver and preference listener; the
      // finally block disposes it.
      UploadPolicy policy = new UploadPolicy (this);
      buildNotification();
    
      try
        {
        // Keeps going as long as there is data waiting to be uploaded.
        for (;;)
          {
          // hasUploadWaiting is re-read from a fresh state on each outer pass.
          UploadSession session = new UploadSession (this);
    
          if (session.reader.getBoolean ("hasUploadWaiting"))
            {
            // While data waits the alarm stays armed, so the service is started again
            // periodically.
            UploadAlarm.arm (this);
                             
            // Wait until uploading is allowed or Wi-Fi is connected.
            while (!policy.uploadAllowed && !policy.connected)
              {
              EventLog.logEvent10002();
              updateNotificationWaitingForWiFi();
              policy.lock.lock();

              try
                {
                // The flags are checked again under the lock because notifyChanged signals under
                // it, so a change between the outer check and await is seen, not missed.
                if (!policy.uploadAllowed && !policy.connected)
                  policy.condition.await();
                }
              catch (InterruptedException x)
                {}
              finally
                {
                policy.lock.unlock();
                }
                  
              EventLog.logEvent10003();
              }

            if (policy.connected)
              EventLog.logEvent10004();
                    
            // Returns when the upload entry disappears or the policy blocks; the outer loop then
            // re-reads the state.
            uploadChunksLoop (policy);
            
            // short nap
            interruptibleShortNap();
            }
          else // nothing to be done.
            {
            EventLog.logEvent10001();
            // Nothing waits, so the alarm is cancelled and the worker ends.
            UploadAlarm.cancel (this);
            break;
            }
          }
        }
        
      catch (Exception e)
        {
        // Any exception ends the outer loop; the cleanup in finally still runs.
        EventLog.logException10005 (e);
        }
        
      finally
        {
        stopUploadThread();
        // The current-session cellular permission lasts only as long as this worker.
        UploadPolicy.clearCellularSessionOverride (this);
        policy.dispose();
        
        // Cleared before the slow cleanup, so a start during cleanup starts a new thread; that
        // thread then owns the notification and the service, and this one leaves both to it.
        thread = null;
        flushLogs();
        // Blocks for up to a minute waiting for allInSync.
        waitForReady();

        synchronized (this)
          {
          if (thread == null)
            {
            removeNotification();
            flushLogs();
            UploadManager.notifyUploadingChanged();
            stopSelf();
            }
          }
        }
      }
      
  }
