/*
 * Sets the service's ready flag when TaskLoop runs it, ending PushHandlerService's wait loop.
 */
package unnamed;

final class ReadyFlagSetter implements Runnable {
    final PushHandlerService service;

    ReadyFlagSetter(PushHandlerService service) {
        super();
        this.service = service;
    }

    @Override
    public final void run() {
        this.service.ready = true;
    }
}
