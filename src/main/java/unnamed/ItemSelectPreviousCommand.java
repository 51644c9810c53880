package unnamed;

/**
 * Runs the bridge's selectPrevious for the items of its device chain, in the menu's context.
 */
class ItemSelectPreviousCommand implements Runnable {
    final DeviceChainBridge handler;
    final MenuContext context;

    ItemSelectPreviousCommand(final DeviceChainBridge handler, final MenuContext context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        handler.selectPrevious(context);
    }
}
