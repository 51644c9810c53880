package com.drarovan.flt.document.core.master.device;

import com.drarovan.base.serial.InvalidDocumentException;

import java.util.function.Consumer;

import unnamed.Element;
import unnamed.ReadContext;

/**
 * An item of a device container: a device at a position of the container's grid.
 */
public interface ContainerItem extends com.drarovan.flt.document.core.iface.NamedValue {

    String getName();

    /** The item as presets and lookups name it: its name. */
    @Override
    default String getText() {
        return getName();
    }

    /** The container that holds the item. */
    Object getOwner();

    int getPosX();

    int getPosY();

    void setPosX(int x);

    void setPosY(int y);

    /** Sets the item up once its container holds it. */
    void init();

    void dispose();

    /** Calls the consumer with the item's own children. */
    void forEachChild(Consumer consumer);

    void readFrom(Element element, ReadContext context)
        throws InvalidDocumentException;

    /** The chain slot the item fills, or null. */
    SlotChain getSlotChain();

    /**
     * The slot of a chain that an item fills.
     */
    interface SlotChain {
        void detachSlot();
    }
}
