/*
 * Abstract contract that a fragment host fills in for one HostActivity, which is fixed at
 * construction. Subclasses answer view lookup, activity and permission requests from fragments,
 * state dumps, and window and menu queries.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import java.io.PrintWriter;

/**
 * What a fragment host answers for the fragments of its activity.
 */
abstract class HostCallbacks {
    /**
     * Final and set once by the constructor, so every answer a subclass gives concerns this same
     * activity.
     */
    final HostActivity activity;

    HostCallbacks(HostActivity activity) {
        this.activity = activity;
    }

    public abstract View findViewById(int id);

    public abstract void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode);

    public abstract void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode);

    public abstract void dumpState(String prefix, PrintWriter writer, String[] args);

    public abstract boolean hasDecorView();

    public abstract boolean shouldShowRationale(String permission);

    public abstract boolean isNotFinishing();

    public abstract LayoutInflater cloneLayoutInflater();

    public abstract void invalidateOptions();

    public abstract boolean hasWindow();

    public abstract int getWindowAnimations();

    public abstract Object getHost();
}
