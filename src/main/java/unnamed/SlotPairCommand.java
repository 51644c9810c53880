/*
 * Converts between a pair of devices held as source and target slots, both fixed at construction.
 * Target models are created by the source container but named from the target container, and they
 * are removed through the target container. During mapping the target device is inserted into the
 * source's chain; afterMapping then connects the source's slots and links to the target's.
 */
package unnamed;

import java.util.UUID;

public abstract class SlotPairCommand extends DeviceConverter {

    protected DeviceModel createPoint(final PresetRef presetRef) {
        // Both source and target devices are cast to DeviceContainer, so a device of another type
        // fails here with ClassCastException.
        final com.drarovan.flt.document.core.master.device.DeviceContainer deviceContainer = (com.drarovan.flt.document.core.master.device.DeviceContainer)this.getSourceDevice();
        final DeviceModel model = deviceContainer.createModel(presetRef);
        // The name comes from the target container's computeName, not from the source container
        // that created the model.
        model.setName(((com.drarovan.flt.document.core.master.device.DeviceContainer)this.getTargetDevice()).computeName());
        return model;
    }

    protected void removePoint(final DeviceModel model) {
        ((com.drarovan.flt.document.core.master.device.DeviceContainer)this.getTargetDevice()).removeModel(model, null, null, false);
    }

    /**
     * The automation conversion answers with the source slot, while convertNestedDevices below
     * answers with the target slot.
     */
    public com.drarovan.flt.device.DeviceSlot convertAutomation() {
        return this.sourceSlot;
    }

    protected SlotPairCommand(final String name, final UUID sourceDeviceId, final UUID targetDeviceId) {
        // Convenience form that wraps each device id in a DeviceSlot with 0 as its second
        // argument.
        this(name, new com.drarovan.flt.device.DeviceSlot(sourceDeviceId, 0), new com.drarovan.flt.device.DeviceSlot(targetDeviceId, 0));
    }

    // Inserts the target device directly after the source device in its chain.
    @Override
    protected void mapTargetState() {
        final com.drarovan.flt.document.core.master.device.DeviceContainer deviceContainer = (com.drarovan.flt.document.core.master.device.DeviceContainer)this.getSourceDevice();
        final com.drarovan.flt.document.core.master.device.DeviceInserter deviceInserter = deviceContainer.getDeviceChain();
        // indexOf locates the source in its chain, and adding 1 places the target after it; for
        // example, a source at index 2 puts the target at 3.
        deviceInserter.insertDevice((com.drarovan.flt.document.core.master.device.ChainDevice)this.getTargetDevice(), deviceInserter.indexOf((TrackContainer)deviceContainer) + 1, false, null);
    }

    public com.drarovan.flt.device.DeviceSlot convertNestedDevices() {
        return this.targetSlot;
    }

    @Override
    protected void afterMapping() {
        // The base mapping work runs first; then slots and links are connected from source to
        // target, and the links call passes null as its last argument.
        super.afterMapping();
        this.connectSlots(((com.drarovan.flt.document.core.master.device.DeviceContainer)this.getSourceDevice()).getSlots(), ((com.drarovan.flt.document.core.master.device.DeviceContainer)this.getTargetDevice()).getSlots());
        this.connectLinks(((com.drarovan.flt.document.core.master.device.DeviceContainer)this.getSourceDevice()).getLinks(), ((com.drarovan.flt.document.core.master.device.DeviceContainer)this.getTargetDevice()).getLinks(), null);
    }

    @Override
    protected ConversionState createTarget(final PresetRef presetRef) {
        // Targets are built as DeviceModel objects through createPoint.
        return this.createPoint(presetRef);
    }

    protected SlotPairCommand(final String name, final com.drarovan.flt.device.DeviceSlot sourceSlot, final com.drarovan.flt.device.DeviceSlot targetSlot) {
        super(name);
        this.sourceSlot = sourceSlot;
        this.targetSlot = targetSlot;
    }

    @Override
    protected void applyState(final TargetDeviceState conversionState) {
        // The state is cast to DeviceModel and removed from the target container.
        this.removePoint((DeviceModel)conversionState);
    }

    private final com.drarovan.flt.device.DeviceSlot sourceSlot;
    private final com.drarovan.flt.device.DeviceSlot targetSlot;
}
