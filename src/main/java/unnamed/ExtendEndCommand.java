package unnamed;

/**
 * Runs the bridge's extendEnd in the menu's context.
 */
class ExtendEndCommand implements Runnable {
    final DeviceChainBridge handler;
    final MenuContext context;

    ExtendEndCommand(final DeviceChainBridge handler, final MenuContext context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        handler.extendEnd(context);
    }
}
