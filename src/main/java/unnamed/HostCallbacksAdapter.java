/*
 * Forwards the fragment-host callbacks of HostCallbacks to a HostActivity, so fragments reach
 * views, windows, menus, permissions and activity starts through that activity. Calls that need a
 * window check for null and answer false or 0 instead. Platform calls added in later releases are
 * guarded by SDK level.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import java.io.PrintWriter;

final class HostCallbacksAdapter extends HostCallbacks {
    final HostActivity host;

    public HostCallbacksAdapter(HostActivity _host) {
        super(_host);
        this.host = _host;
    }

    @Override
    public final View findViewById(int id) {
        return this.host.findViewById(id);
    }

    @Override
    public final void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        this.host.startActivityFromFragment(fragment, intent, requestCode);
    }

    @Override
    public final void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        HostActivity.requestPermissionsFromFragment(this.host, fragment, permissions, requestCode);
    }

    @Override
    public final void dumpState(String prefix, PrintWriter writer, String[] args) {
        // No FileDescriptor is available here, so null is passed.
        this.host.dump(prefix, null, writer, args);
    }

    @Override
    public final boolean hasDecorView() {
        Window window = this.host.getWindow();
        // peekDecorView returns null rather than creating the decor view, so this check never
        // forces one into existence.
        return window != null && window.peekDecorView() != null;
    }

    @Override
    public final boolean shouldShowRationale(String permission) {
        // Permission rationale only exists from API 23; older releases grant permissions at
        // install, so the answer there is always false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return this.host.shouldShowRequestPermissionRationale(permission);
        }
        return false;
    }

    @Override
    public final boolean isNotFinishing() {
        return !this.host.isFinishing();
    }

    @Override
    public final LayoutInflater cloneLayoutInflater() {
        // The clone is bound to the host activity as its context.
        return this.host.getLayoutInflater().cloneInContext(this.host);
    }

    @Override
    public final void invalidateOptions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.host.invalidateOptionsMenu();
        } else {
            // Before API 11 there is no invalidateOptionsMenu, so the host's
            // optionsMenuInvalidated flag is set instead.
            this.host.optionsMenuInvalidated = true;
        }
    }

    @Override
    public final boolean hasWindow() {
        return this.host.getWindow() != null;
    }

    @Override
    public final int getWindowAnimations() {
        int animations = 0;
        Window window = this.host.getWindow();
        if (window != null) {
            animations = window.getAttributes().windowAnimations;
        }
        return animations;
    }

    @Override
    public final Object getHost() {
        return this.host;
    }
}
