package unnamed;

/**
 * Runs the bridge's extendLoop for the items of its device chain, in the menu's context.
 */
class ItemExtendLoopCommand implements Runnable {
    final DeviceChainBridge handler;
    final MenuContext context;

    ItemExtendLoopCommand(final DeviceChainBridge handler, final MenuContext context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        handler.extendLoop(context);
    }
}
