package unnamed;

/**
 * Runs the bridge's selectNext for the items of its device chain, in the menu's context.
 */
class ItemSelectNextCommand implements Runnable {
    final DeviceChainBridge handler;
    final MenuContext context;

    ItemSelectNextCommand(final DeviceChainBridge handler, final MenuContext context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        handler.selectNext(context);
    }
}
