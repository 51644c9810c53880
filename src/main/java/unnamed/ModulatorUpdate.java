package unnamed;

/**
 * Asks the module's chain to refresh its state when run.
 */
class ModulatorUpdate implements Runnable {
    ModulatorUpdate( DeviceModule outer ) {
        this.module = outer;
    }

    @Override
    public void run() {
        ((ListenerMarker3) this.module.getChain()).updateState();
    }

    final DeviceModule module;
}
