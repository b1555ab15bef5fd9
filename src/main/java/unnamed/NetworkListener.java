/*
 * Receives a single connected flag each time network connectivity changes.
 */
package unnamed;

public interface NetworkListener
  {
  void onConnectivityChanged (boolean connected);
  }
