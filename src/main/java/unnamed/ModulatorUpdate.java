/*
 * Runnable that asks the module's chain to update its state when run.
 */
package unnamed;

class ModulatorUpdate implements Runnable {
    ModulatorUpdate( DeviceModule module ) {
        this.module = module;
    }

    @Override
    public void run() {
        ((ListenerMarker3) this.module.getChain()).updateState();
    }

    final DeviceModule module;
}
