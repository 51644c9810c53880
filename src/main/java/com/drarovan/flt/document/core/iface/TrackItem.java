package com.drarovan.flt.document.core.iface;

/**
 * A track or group as its header shows it: its colour and its two lines of text.
 */
public interface TrackItem {
    Object getColorValue();

    Object getPrimaryText();

    Object getSecondaryText();
}
