package unnamed;

/**
 * Runs the bridge's extendPrevious for the items of its device chain, in the menu's context.
 */
class ItemExtendPreviousCommand implements Runnable {
    final DeviceChainBridge handler;
    final MenuContext context;

    ItemExtendPreviousCommand(final DeviceChainBridge handler, final MenuContext context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        handler.extendPrevious(context);
    }
}
