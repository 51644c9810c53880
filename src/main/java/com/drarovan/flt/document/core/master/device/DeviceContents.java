package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.document.core.iface.OverlayData;

import java.util.List;
import java.util.function.Consumer;

import unnamed.DeviceGroup;
import unnamed.RoutingDirection;

/**
 * The contents of a device: its elements and child devices, the direction signals flow through
 * them, and the names and references they keep.
 */
public interface DeviceContents {

    RoutingDirection getDirection();

    void applyOverlayData(OverlayData data, DeviceGroup renamer);

    /** Renames the references to the renamed objects. */
    void applyRenames(List renamed);

    /** Points the references at the given objects again. */
    void relinkReferences(List others);

    /** Marks the contents as used by a preset, so they are kept. */
    void markUsed();

    void forEachElement(Consumer consumer);

    void forEachChildDevice(Consumer consumer);
}
