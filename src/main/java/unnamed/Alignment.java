package unnamed;

/**
 * Anchors that Placement compares with ==.
 */
public final class Alignment
  {
  /**
   * Values must stay distinct, since anchors are told apart only by value.
   */
  public static final int TOP_CENTER = 0;
  public static final int BOTTOM_CENTER = 1;
  public static final int CENTER = 2;
  }
