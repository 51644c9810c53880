package com.drarovan.flt.document.core.iface;

/**
 * A track of the arranger as its sections are built for it: the group it belongs to and the
 * state its header shows.
 */
public interface ArrangerItem {
    GroupTrack getGroup();

    Object getState();
}
