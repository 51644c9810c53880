package unnamed;

/**
 * Runs the bridge's selectRange for the items of its device chain, in the menu's context.
 */
class ItemSelectRangeCommand implements Runnable {
    final DeviceChainBridge handler;
    final MenuContext context;

    ItemSelectRangeCommand(final DeviceChainBridge handler, final MenuContext context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        handler.selectRange(context);
    }
}
