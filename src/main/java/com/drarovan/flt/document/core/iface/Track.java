package com.drarovan.flt.document.core.iface;

/**
 * A track as controller scripts and clipboard transfers see it; the track proxies stand for the
 * tracks of the document.
 */
public interface Track
{
    /** Makes the track the selected one of its document. */
    void select();
}
