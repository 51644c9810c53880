/*
 * Holds a bridge and a menu context together, so the bridge's call can run later as a Runnable.
 */
package unnamed;

/**
 * Runs the bridge's selectCurrent in the menu's context.
 */
class SelectCurrentCommand implements Runnable {
    final DeviceChainBridge handler;
    final MenuContext context;

    SelectCurrentCommand(final DeviceChainBridge handler, final MenuContext context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        // Passes on the context captured at construction.
        handler.selectCurrent(context);
    }
}
