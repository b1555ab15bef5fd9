package unnamed;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/** The host's part: a camera that another app holds, so opening it fails as on a device. */
@Implements(Camera.class)
public class BusyCamera extends ShadowCamera {
    /**
     * Every call to Camera.open throws while this shadow is in a test's config, so no camera ever
     * opens.
     */
    @Implementation
    protected static Camera open() {
        throw new RuntimeException("Fail to connect to camera service");
    }
}
