/*
 * Adds the controller's current preview at index 0, behind other children, unless it was cleared
 * meanwhile.
 */
package unnamed;

final class AddPreviewRunnable implements Runnable {
    final CameraController controller;

    AddPreviewRunnable(CameraController controller) {
        this.controller = controller;
    }

    public final void run() {
        if (null != controller.preview)
            controller.container.addView(controller.preview, 0);
    }
}
