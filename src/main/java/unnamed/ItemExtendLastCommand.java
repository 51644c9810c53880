package unnamed;

/**
 * Runs the bridge's extendLast for the items of its device chain, in the menu's context.
 */
class ItemExtendLastCommand implements Runnable {
    final DeviceChainBridge handler;
    final MenuContext context;

    ItemExtendLastCommand(final DeviceChainBridge handler, final MenuContext context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        handler.extendLast(context);
    }
}
