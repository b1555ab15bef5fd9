/*
 * Turns a canvas size into a point. The x and y factors scale the smaller side, then the point is
 * shifted to an anchor chosen by alignment; other alignment values leave it relative to the
 * top-left corner. For 1080x1920, CENTER, factors 0 and -0.1: offset (0, -108), result (540, 852).
 */
package unnamed;

import android.graphics.PointF;

public final class Placement
  {
  private int alignment;
  private float xScale;
  private float yScale;
  
  public
    Placement (int align, float x, float y)
      {
      alignment = align;
      xScale = x;
      yScale = y;
      }
      
  final PointF
    place (final int width, final int height)
      {
      final int minDim = (width > height? height : width);
      PointF result = new PointF ((minDim * xScale), (minDim * yScale));
      
      if (alignment == Alignment.TOP_CENTER)
        result.x += (width / 2);
      else if (alignment == Alignment.BOTTOM_CENTER)
        {
        result.x += (width / 2);
        result.y += height;
        }
      else if (alignment == Alignment.CENTER)
        {
        result.x += (width / 2);
        result.y += (height / 2);
        }
      
      return result;
      }
   
  }
