package unnamed;

/**
 * Runs the bridge's extendLast in the menu's context.
 */
class ExtendLastCommand implements Runnable {
    final DeviceChainBridge handler;
    final MenuContext context;

    ExtendLastCommand(final DeviceChainBridge handler, final MenuContext context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        handler.extendLast(context);
    }
}
