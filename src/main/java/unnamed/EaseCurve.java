package unnamed;

/**
 * Maps elapsed time onto a 0..1 curve shaped by a power exponent; IN starts slow, OUT ends slow,
 * IN_OUT does both.
 */
public final class EaseCurve
  {
  public static float defaultExponent = 2.0f;
  private int easeType;
  private long durationMillis;
  private float exponent;
  
  public EaseCurve (int easeType, long durationMillis, float exponent)
    {
    this.easeType = easeType;
    this.durationMillis = durationMillis;
    this.exponent = exponent;
    }
    
  /*  Returns a number between 0 and 1.
  */
  public final float
    ease (final long startTime, final long now)
      {
      float result = 0f;
      final long elapsed = (now - startTime);
      
      // Clamps before dividing, so a zero duration never reaches the division and a clock running
      // backwards gives 0.
      if (elapsed <= 0)
        result = 0f;
      else if (elapsed >= durationMillis)
        result = 1f;
      else
        {
        int type = easeType;
        float position = ((float) elapsed / durationMillis);
        
        // IN_OUT runs each half at double speed over half the range; at 0.75 of the duration,
        // position becomes 1.5 then 0.5 on the OUT curve, in the upper half.
        if (type == EaseType.IN_OUT)
          {
          position *= 2f;
          if (position <= 1f)
            type = EaseType.IN;
          else
            {
            type = EaseType.OUT;
            --position;
            }
          }
        
        // Any type other than OUT or IN_OUT falls through to the IN curve.
        if (type == EaseType.OUT)
          result = 1f - (float) Math.pow (1f - position, exponent);
        else // type == EaseType.IN
          result = (float) Math.pow (position, exponent);
        
        if (easeType == EaseType.IN_OUT)
          result = (type == EaseType.OUT ? 1f + result : result) / 2f;
        }
      
      return result;
      }  
  
  /*  Returns a number between a and b.
  */
  public final float
    interpolate (final long startTime, final long now, final float a, final float b)
      {
      // With ease at 0.25, a=100 and b=300 give 150; b below a also works.
      return a + ((b - a) * ease (startTime, now));
      }
   
   
  }
