package unnamed;

/**
 * Runs the bridge's extendFirst in the menu's context.
 */
class ExtendFirstCommand implements Runnable {
    final DeviceChainBridge handler;
    final MenuContext context;

    ExtendFirstCommand(final DeviceChainBridge handler, final MenuContext context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        handler.extendFirst(context);
    }
}
