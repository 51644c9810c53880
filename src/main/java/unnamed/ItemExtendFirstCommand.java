package unnamed;

/**
 * Runs the bridge's extendFirst for the items of its device chain, in the menu's context.
 */
class ItemExtendFirstCommand implements Runnable {
    final DeviceChainBridge handler;
    final MenuContext context;

    ItemExtendFirstCommand(final DeviceChainBridge handler, final MenuContext context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        handler.extendFirst(context);
    }
}
