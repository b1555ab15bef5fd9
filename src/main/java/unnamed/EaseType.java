package unnamed;

/**
 * Curve shapes that EaseCurve compares with ==.
 */
public final class EaseType
  {
  /**
   * Values must stay distinct; curves are matched only by value.
   */
  public static final int IN = 0;
  public static final int OUT = 1;
  public static final int IN_OUT = 2;
  }
