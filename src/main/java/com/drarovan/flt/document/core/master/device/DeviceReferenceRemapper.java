package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import unnamed.DeviceReference;

/**
 * Points the device references held by the layers of converted devices at their new targets.
 */
public final class DeviceReferenceRemapper {

    private DeviceReferenceRemapper() {
    }

    /**
     * For each source device in the map, every layer slot among its components that refers into
     * it is given the reference the function maps it to; a slot whose reference maps to null is
     * left as it is.
     */
    public static void remapAll(final Map<DeviceModel, DeviceModel> devices,
            final Function<DeviceReference, DeviceReference> remap) {
        for (final DeviceModel source : devices.keySet()) {
            for (final Object component : source.getComponents().getHandles()) {
                if (!(component instanceof ChainLayer))
                    continue;
                final ChainLayer layer = (ChainLayer) component;
                final List<LayerSlot> slots = new ArrayList<>(layer.getSlots());
                for (final LayerSlot slot : slots) {
                    final DeviceReference target = slot.getSource() == null ? null : remap.apply(slot.getSource());
                    if (target != null) {
                        layer.remove(slot, true);
                        layer.add(LayerSlot.create(target, slot.getValue()));
                    }
                }
            }
        }
    }
}
