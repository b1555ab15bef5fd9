package unnamed;

/**
 * Superclass of EventLog, whose numbered events are all static.
 */
public abstract class BaseEventLog {
}
