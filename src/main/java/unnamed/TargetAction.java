package unnamed;

/**
 * Moves the selection onto the target of a module's modulation chain.
 */
class TargetAction implements Runnable {

    final DeviceModule module;

    TargetAction(final DeviceModule module) {
        this.module = module;
    }

    @Override
    public void run() {
        final ListenerMarker3 chain = module.getChain();
        chain.selectContext(chain.getContext());
    }
}
