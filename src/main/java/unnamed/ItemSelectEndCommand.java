package unnamed;

/**
 * Runs the bridge's selectEnd for the items of its device chain, in the menu's context.
 */
class ItemSelectEndCommand implements Runnable {
    final DeviceChainBridge handler;
    final MenuContext context;

    ItemSelectEndCommand(final DeviceChainBridge handler, final MenuContext context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        handler.selectEnd(context);
    }
}
