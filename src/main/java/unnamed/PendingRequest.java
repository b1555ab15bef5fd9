/*
 * Plain holder of a value, an item list and a callback.
 */
package unnamed;

import java.util.List;

final class PendingRequest {
    Object value;
    List items;
    PluginCallback callback;
}
