/*
 * Paste task that inserts the owner's sorted zones into a target zone group, applying key,
 * velocity and select offsets. All fields are fixed at construction, but the zone list is read
 * from the owner only when the task is applied. The callback form reports completion through the
 * owner afterwards.
 */
package com.drarovan.flt.document.core.iface.clipboard.sample;

import unnamed.BaseTask;
import unnamed.Callback2;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.MultisampleZoneGroup;
import unnamed.Session;
import unnamed.ZoneHolder;

class ZoneInsertionOperation extends BaseTask {

    final MultisampleZoneGroup zoneGroup;
    final ZoneHolder target;
    final int flags;
    final int dx;
    final int dy;
    final int dz;
    final boolean preserve;
    final boolean copy;
    final ZoneClipboardContent owner;

    ZoneInsertionOperation(ZoneClipboardContent o, Session ctx, Element2 contentItem,
                                  int flags, MultisampleZoneGroup zoneGroup,
                                  ZoneHolder target, int flags1, int dx, int dy,
                                  int dz,
                                  boolean preserve, boolean copy) {
        super(ctx, contentItem, flags);
        this.owner = o;
        this.zoneGroup = zoneGroup;
        this.target = target;
        // Receives the index that visitMultisampleZone passes in this position.
        this.flags = flags1;
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
        this.preserve = preserve;
        this.copy = copy;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    protected void apply() {
        zoneGroup.insertZones(owner.zones, target, flags, dx, dy, dz, preserve,
            copy);

    }

    protected void apply(Completion cb) {
        // Calls the options variant with a null last argument, then signals completion through the
        // owner.
        zoneGroup.insertZonesWithOptions(owner.zones, target, flags, dx, dy, dz,
            preserve, copy, null);
        owner.complete(cb);
    }

    @Override
    public void apply(Callback2 cb) {
        // Throws ClassCastException unless cb is a Completion.
        apply((Completion) cb);
    }

}
