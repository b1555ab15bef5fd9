/*
 * Abstract source of views by position, with an emptiness check.
 */
package unnamed;

import android.view.View;

public abstract class ViewSource {
    public abstract View getView(int position);

    public abstract boolean isEmpty();
}
