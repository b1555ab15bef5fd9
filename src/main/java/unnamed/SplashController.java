/*
 * Puts an animated splash view and the app's content view in one frame layout, and removes the
 * splash once two flags are both set. ready is set by outside code; animationDone is set by the
 * CompletionTask that the view's timed renderer runs. Each side sets its flag and calls
 * checkReady, so whichever arrives second reveals the content; the earlier call only logs which
 * side finished first.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

public class SplashController
  {
  boolean ready;
  boolean animationDone;
  
  private final Activity activity;
  private final View contentView;
  private final Revealer revealer;
  private RendererView splashView;
  private RendererSet presenter;
  FrameLayout container;
  
  public SplashController (Activity a, View cv, Revealer r)
    {
    ready = false;
    animationDone = false;
    activity = a;
    contentView = cv;
    revealer = r;
    
    splashView = new RendererView (a);
    CompletionTask completion = new CompletionTask (this);
    // The view's render thread ends the animation through a timed renderer, which then runs the
    // completion task on the UI thread.
    splashView.timedRenderer = new TimedRenderer (splashView.renderThread, a, completion);
     
    presenter = new RendererSet (splashView);
    
    container = new FrameLayout (a);
    FrameLayout.LayoutParams layoutAttributes = new FrameLayout.LayoutParams
      (
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
      );
    container.setLayoutParams (layoutAttributes);
    container.addView (splashView);
    // A FrameLayout draws later children on top, so cv, added after the container becomes the
    // content, lies above the splash view.
    a.setContentView (container);
    container.addView (cv);
    }

  final void
    checkReady()
      {
      if (ready && animationDone)
        {
        EventLog.logEvent10205();
        revealer.revealCordova();
        container.removeView (splashView);
        splashView = null;
        }
      else if (ready && !animationDone)
        EventLog.logEvent10206();
      else if (!ready && animationDone)
        EventLog.logEvent10207();
      else
        assert false;
      }
  }
