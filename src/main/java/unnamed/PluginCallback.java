package unnamed;

/**
 * The callback type that PendingRequest holds.
 */
interface PluginCallback {
}
