package unnamed;

/**
 * Runs the bridge's selectLoop in the menu's context.
 */
class SelectLoopCommand implements Runnable {
    final DeviceChainBridge handler;
    final MenuContext context;

    SelectLoopCommand(final DeviceChainBridge handler, final MenuContext context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        handler.selectLoop(context);
    }
}
