package com.drarovan.flt.document.core.iface;

import unnamed.EntryBase;

/**
 * A channel seen by the views that show it: its name and the entry it is listed under.
 */
public interface ChannelModel {

    String getChannelName();

    EntryBase getEntry();
}
