package unnamed;

/**
 * Runs the bridge's extendRange in the menu's context.
 */
class ExtendRangeCommand implements Runnable {
    final DeviceChainBridge handler;
    final MenuContext context;

    ExtendRangeCommand(final DeviceChainBridge handler, final MenuContext context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        handler.extendRange(context);
    }
}
