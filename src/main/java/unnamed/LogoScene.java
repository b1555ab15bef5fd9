/*
 * Frame renderer that slides the logo from the outro placement to the intro placement. The first
 * tick fixes the start time and later ticks only advance the current time; each draw eases the
 * center between the two points with Theme.introAnimation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import com.pishpash.recorder.production.R;

public final class LogoScene implements FrameRenderer
  {
  private int width;
  private int height;
  private Drawable logoDrawable;
  private long startTime;
  private long currentTime;
  
  public
    LogoScene (Context context)
      {
      logoDrawable = context.getResources().getDrawable
        (R.drawable.gen_logo_white_outline_110dp);
      startTime = 0;
      currentTime = 0;
      }
      
  @Override
  public final void
    onSizeChanged (int _width, int _height)
      {
      width = _width;
      height = _height;
      }
      
  @Override
  public final void
    onTick (long now)
      {
      // Zero marks "not started", so only the first tick sets the start.
      if (startTime == 0)
        startTime = now;
        
      currentTime = now;
      }
          
  @Override
  public final void
    onDraw (Canvas canvas)
      {
      PointF realCenter = Theme.introMotion.place (width, height);
      PointF offscreenCenter = Theme.outroMotion.place (width, height);
      final long delay = 300;
      
      // Before startTime + 300 the ease is 0 and the logo sits at the offscreen point; once the
      // animation's duration has passed after that, it stays at the real center.
      PointF animatedCenter = new PointF
        (
          Theme.introAnimation.interpolate (startTime + delay, currentTime, offscreenCenter.x, realCenter.x),
          Theme.introAnimation.interpolate (startTime + delay, currentTime, offscreenCenter.y, realCenter.y)  
        );
    
      DrawHelper.drawCentered (logoDrawable, canvas, animatedCenter, 0xff);
      }
  
  }
