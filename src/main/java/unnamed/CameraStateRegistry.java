/*
 * Keeps one static listener list shared by the whole process. Notifications call listeners in the
 * order they were added, so a duplicate is called twice. remove drops only the first match.
 */
package unnamed;

import java.util.ArrayList;

public final class CameraStateRegistry {
    private static ArrayList<CameraListener> listeners = new ArrayList<CameraListener>();

    public static void addListener(CameraListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(CameraListener listener) {
        listeners.remove(listener);
    }

    public static void notifyStart() {
        for (int i = 0; i < listeners.size(); ++i)
            listeners.get(i).onStart();
    }

    public static void notifyStop() {
        for (int i = 0; i < listeners.size(); ++i)
            listeners.get(i).onStop();
    }
}
