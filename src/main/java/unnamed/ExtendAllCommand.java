package unnamed;

/**
 * Runs the bridge's extendAll in the menu's context.
 */
class ExtendAllCommand implements Runnable {
    final DeviceChainBridge handler;
    final MenuContext context;

    ExtendAllCommand(final DeviceChainBridge handler, final MenuContext context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        handler.extendAll(context);
    }
}
