package unnamed;

/**
 * Runs the bridge's selectEnd in the menu's context.
 */
class SelectEndCommand implements Runnable {
    final DeviceChainBridge handler;
    final MenuContext context;

    SelectEndCommand(final DeviceChainBridge handler, final MenuContext context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        handler.selectEnd(context);
    }
}
