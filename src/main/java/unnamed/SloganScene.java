/*
 * Frame renderer that fades the slogan in at Theme.logoMotion's point. The first tick fixes the
 * start time. Each draw takes the alpha from Theme.logoAnimation beginning 1800 ms after that
 * tick, keeps the RGB of Theme.white, and sizes and centers the text on the current canvas.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

import com.pishpash.recorder.production.R;

public final class SloganScene implements FrameRenderer
  {
  private int width;
  private int height;
  private String slogan;
  private AnimationSpec fade;
  private long startTime = 0;
  private long currentTime = 0;
  
  public
    SloganScene (Context context)
      {
      fade = new AnimationSpec (Theme.logoAnimation, Theme.white);
      slogan = context.getResources().getString (R.string.slogan);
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
      if (startTime == 0)
        startTime = now;
        
      currentTime = now;
      }
    
  @Override
  public final void
    onDraw (Canvas canvas)
      {
      PointF logoCenter = Theme.logoMotion.place (width, height);
      final int fadeDelay = 1800;
      final int finalColor = Color.argb
        (
          (int) (fade.animation.ease ((fadeDelay + startTime), currentTime) * 255f),
          Color.red (fade.color),
          Color.green (fade.color),
          Color.blue (fade.color)
        );
      
      Paint paint = new Paint();
      paint.setTypeface (DrawHelper.font);
      paint.setAntiAlias (true);
      paint.setColor (finalColor);
      
      // text size follows the smaller side of the canvas
      final int canvasWidth = canvas.getWidth();
      final int canvasHeight = canvas.getHeight();
      // For a 1080x1920 canvas the text size is 1080 * 0.09 = 97.2 px.
      paint.setTextSize ((canvasWidth <= canvasHeight? canvasWidth : canvasHeight) * 0.09f);
      
      Rect bounds = new Rect();
      paint.getTextBounds (slogan, 0, slogan.length(), bounds);
      
      // drawText takes the baseline, so adding half the bounds height sets the text roughly
      // centered on the logo point.
      canvas.drawText
        (
          slogan,
          logoCenter.x - bounds.width() / 2,
          bounds.height() / 2 + logoCenter.y,
          paint
        );        
      }
  
  }
