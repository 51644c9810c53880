package unnamed;

/**
 * Runs the bridge's extendAll for the items of its device chain, in the menu's context.
 */
class ItemExtendAllCommand implements Runnable {
    final DeviceChainBridge handler;
    final MenuContext context;

    ItemExtendAllCommand(final DeviceChainBridge handler, final MenuContext context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        handler.extendAll(context);
    }
}
