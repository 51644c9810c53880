/*
 * Inserts clips into one launcher slot or scene: the constructor ties the insertion to the slot's
 * test, and each insertion point is built from the slot's current object.
 */
package com.drarovan.flt.app.testing;

import com.drarovan.flt.document.core.iface.clipboard.clip.ClipLauncherClipInsertionPoint;

import unnamed.ContainerNode2;
import unnamed.Element2;

/**
 * Inserts clips into one clip launcher slot or scene.
 */
public class ClipMarker extends TestInsertion {

    private final TestSlotOrScene slot;

    public ClipMarker(TestSlotOrScene slot) {
        super(slot.getTest());
        this.slot = slot;
    }

    @Override
    protected Element2 createInsertionPoint() {
        // The slot's object must be a ContainerNode2, or the cast throws.
        return new ClipLauncherClipInsertionPoint((ContainerNode2) slot.getObject(), null);
    }
}
