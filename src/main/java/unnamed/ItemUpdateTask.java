package unnamed;

/**
 * Deferred update that, when run, passes its captured owner, source slot, device and chain device
 * to DeviceSlotManager.applyItemUpdate().
 */
class ItemUpdateTask implements Runnable {

    final SourceSlot sourceSlot;
    final com.drarovan.flt.document.core.master.device.MasterDevice device;
    final com.drarovan.flt.document.core.master.device.ChainDevice deviceSlot;
    final DeviceSlotManager owner;

    ItemUpdateTask(final DeviceSlotManager owner, final SourceSlot sourceSlot,
                   final com.drarovan.flt.document.core.master.device.MasterDevice device,
                   final com.drarovan.flt.document.core.master.device.ChainDevice deviceSlot) {
        this.owner = owner;
        this.sourceSlot = sourceSlot;
        this.device = device;
        this.deviceSlot = deviceSlot;
    }

    @Override
    public void run() {
        // Skipped when the source slot or the device is null; owner and deviceSlot are passed on
        // even if they are null.
        if (this.sourceSlot != null && this.device != null) {
            DeviceSlotManager.applyItemUpdate(this.owner, this.sourceSlot, this.device, this.deviceSlot);
        }
    }

}
