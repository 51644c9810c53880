package unnamed;

/**
 * Runs the bridge's extendCurrent for the items of its device chain, in the menu's context.
 */
class ItemExtendCurrentCommand implements Runnable {
    final DeviceChainBridge handler;
    final MenuContext context;

    ItemExtendCurrentCommand(final DeviceChainBridge handler, final MenuContext context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        handler.extendCurrent(context);
    }
}
