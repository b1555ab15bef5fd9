package unnamed;

/**
 * Hears the recorder start and stop recording, through CameraStateRegistry.
 */
public interface CameraListener {
    /**
     * May arrive off the UI thread; CameraConcern posts each call over.
     */
    void onStart();

    void onStop();
}
