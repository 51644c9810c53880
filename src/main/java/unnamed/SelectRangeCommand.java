package unnamed;

/**
 * Runs the bridge's selectRange in the menu's context.
 */
class SelectRangeCommand implements Runnable {
    final DeviceChainBridge handler;
    final MenuContext context;

    SelectRangeCommand(final DeviceChainBridge handler, final MenuContext context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        handler.selectRange(context);
    }
}
