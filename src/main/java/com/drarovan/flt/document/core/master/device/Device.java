package com.drarovan.flt.document.core.master.device;

import java.util.Collection;
import unnamed.DeviceKind;

/**
 * A device of a chain or of a modulator grid: where it sits in the grid, whether it is enabled,
 * the node it is attached to and the component it shows, and the note names it provides. It can
 * be duplicated, attached to a modulator list or moved into one, and suspended and resumed.
 */
public interface Device extends ContainerItem, DeviceTarget, ValueOwner {

    int getGridX();

    int getGridY();

    void setGridX(int x);

    void setGridY(int y);

    void setEnabled(boolean enabled);

    DeviceKind getKind();

    AttachedNode getAttachedNode();

    DeviceComponent getComponent();

    Device duplicate();

    void attachTo(ModulatorList list);

    void moveTo(ModulatorList list);

    boolean providesNoteNames();

    void collectNoteNames(Collection names);

    void suspend();

    void resume();

    /** The device's modules: the device nodes among its own children, read when asked. */
    default DeviceModules getModules() {
        return () -> {
            final java.util.List nodes = new java.util.ArrayList();
            forEachChild(child -> {
                if (child instanceof DeviceNode) {
                    nodes.add(child);
                }
            });
            return nodes;
        };
    }

    /**
     * The root of the device's node tree, which owns the device's own parameters and mappings:
     * the device itself (as a device's mapping lists name it their owner node).
     */
    default Object getRootNode() {
        return this;
    }
}
