/*
 * Keeps the bridge and menu context given at construction and passes both to extendCurrent each
 * time run is called.
 */
package unnamed;

/**
 * Runs the bridge's extendCurrent in the menu's context.
 */
class ExtendCurrentCommand implements Runnable {
    final DeviceChainBridge handler;
    final MenuContext context;

    ExtendCurrentCommand(final DeviceChainBridge handler, final MenuContext context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        // The context is the one fixed at construction, whatever menu is current when this runs.
        handler.extendCurrent(context);
    }
}
