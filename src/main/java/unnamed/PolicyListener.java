package unnamed;

/**
 * Told whenever UploadPolicy's connected or uploadAllowed value changes.
 */
public interface PolicyListener
  {
  /**
   * Takes no arguments; listeners read UploadPolicy again for the new values.
   */
  void onPolicyChanged();
  }
