package unnamed;

/**
 * Runs the bridge's extendLoop in the menu's context.
 */
class ExtendLoopCommand implements Runnable {
    final DeviceChainBridge handler;
    final MenuContext context;

    ExtendLoopCommand(final DeviceChainBridge handler, final MenuContext context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        handler.extendLoop(context);
    }
}
