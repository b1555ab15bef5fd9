package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/*
      FontTextView

      TextView whose typeface is picked from its android:text attribute,
      either a hebrew or a latin font.
*/
public class FontTextView
  extends TextView
  {
  /**
   * These two constants are not read by the methods here.
   */
  private static final int ROBOTO_LIGHT = 0;
  private static final int ROBOTO_THIN = 1;

  /**
   * Without attributes, the default typeface is kept.
   */
  public
    FontTextView (Context c)
      {
      super (c);
      }
  
  public
    FontTextView (Context c, AttributeSet attrs)
      {
      super (c, attrs);
      // The typeface follows the text attribute once; later text changes do not switch fonts.
      parseAttributes (c, attrs);
      }
  
  public
    FontTextView (Context c, AttributeSet attrs, int defStyle)
      {
      super (c, attrs, defStyle);
      parseAttributes (c, attrs);
      }
    
  private void
    parseAttributes (Context c, AttributeSet attrs)
      {
      setTypeface (FontLoader.pickTypeface (c, attrs));
      }
  
  }
