/*
 * Chooses a typeface for a text view from the raw android:text value in its layout attributes. If
 * any character falls in the Unicode Hebrew block, the Hebrew font is used, otherwise the Latin
 * one. Each font is read from the assets on its first request and kept in a static field, so later
 * views share the same Typeface.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import java.util.regex.Pattern;

public final class FontLoader
  {
  private static Typeface latinTypeface = null;
  private static Typeface hebrewTypeface = null;
  private static final Pattern hebrewPattern = Pattern.compile ("\\p{InHebrew}");
  
  // Lato Light
  public static Typeface
    getLatinTypeface (final Context c)
      {
      if (latinTypeface == null)
        latinTypeface = Typeface.createFromAsset (c.getAssets(), "fonts/Lato-Light.ttf");
    
      return latinTypeface;
      }
  
  // Open Sans Hebrew Light
  public static Typeface
    getHebrewTypeface (final Context c)
      {
      if (hebrewTypeface == null)
        hebrewTypeface = Typeface.createFromAsset (c.getAssets(), "fonts/OpenSansHebrew-Light.ttf");
    
      return hebrewTypeface;
      }
	
	 public static Typeface
     pickTypeface (Context c, AttributeSet attrs)
       {
       final String text = attrs.getAttributeValue ("http://schemas.android.com/apk/res/android", "text");
       // A missing text attribute yields null and falls back to the Latin font.
       return (text != null && hebrewPattern.matcher (text).find()? getHebrewTypeface (c) : getLatinTypeface (c));
       }
  
  }
