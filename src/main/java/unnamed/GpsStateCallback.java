/*
 * Receives GPS enabled and fix changes; PlatformLocationReporter calls it and GpsConcern
 * implements it.
 */
package unnamed;

public interface GpsStateCallback {
	void setGpsFix(boolean gpsFix);
	void setGpsEnabled(boolean enabled);
}
