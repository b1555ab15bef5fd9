/*
 * Callback a SplashController uses to show the content once the splash is done.
 */
package unnamed;

public interface Revealer
  {
  void
    revealCordova();
  }
