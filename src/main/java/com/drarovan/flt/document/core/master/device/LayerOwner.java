package com.drarovan.flt.document.core.master.device;

import java.util.List;

/**
 * A container of device layers: devices that process the same input side by side.
 */
public interface LayerOwner extends ChildContainer {

    int getLayerCount();

    DeviceLayer getLayer(int index);

    List getLayers();

    /** Adds the device as a new layer at the index; the listener hears when it is done. */
    void addLayer(ChainDevice device, int index, boolean deferred, Object listener);

    void addLayers(List devices, int index, boolean deferred, Object listener);

    void moveLayers(List devices, int index, boolean deferred, Object listener);
}
