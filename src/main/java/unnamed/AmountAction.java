package unnamed;

/**
 * Prepares the current item of a module's modulation chain for editing its amount.
 */
class AmountAction implements Runnable {

    final DeviceModule module;

    AmountAction(final DeviceModule module) {
        this.module = module;
    }

    @Override
    public void run() {
        final ListenerMarker3 chain = module.getChain();
        final ValueResolver item = chain.getCurrentItem(true);
        if (item != null) {
            chain.prepareItem(item);
        }
    }
}
