package unnamed;

/**
 * Runs the bridge's selectCurrent for the items of its device chain, in the menu's context.
 */
class ItemSelectCurrentCommand implements Runnable {
    final DeviceChainBridge handler;
    final MenuContext context;

    ItemSelectCurrentCommand(final DeviceChainBridge handler, final MenuContext context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        handler.selectCurrent(context);
    }
}
