package unnamed;

/**
 * Runs the bridge's selectLoop for the items of its device chain, in the menu's context.
 */
class ItemSelectLoopCommand implements Runnable {
    final DeviceChainBridge handler;
    final MenuContext context;

    ItemSelectLoopCommand(final DeviceChainBridge handler, final MenuContext context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        handler.selectLoop(context);
    }
}
