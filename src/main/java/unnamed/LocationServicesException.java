/*
 * Unchecked exception thrown by FusedLocationReporter's constructor when Play services is
 * unavailable; it carries the partly built reporter as owner.
 */
package unnamed;

final public class LocationServicesException extends RuntimeException {
	final FusedLocationReporter owner;
	public LocationServicesException(FusedLocationReporter owner, String message) {
		super(message);
		this.owner = owner;
	}
}
