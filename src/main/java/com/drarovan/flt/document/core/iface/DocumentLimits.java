package com.drarovan.flt.document.core.iface;

import unnamed.ChangeTracker;
import unnamed.Listenable;

/**
 * The limits the licensed product sets on a project, as the project's change tracker counts them
 * (tracks, scenes, devices, plug-ins, modulators against the licence's limits), and whether the
 * project goes beyond them.
 */
public class DocumentLimits {
    private final ChangeTracker tracker;

    public DocumentLimits(ChangeTracker tracker) {
        this.tracker = tracker;
    }

    /** Whether the project passes any of its licence's limits: the tracker's flag over all counts. */
    public Listenable beyondLimits() {
        return tracker.getPrimaryToggle();
    }
}
