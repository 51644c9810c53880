package com.drarovan.flt.document.core.iface;

/**
 * A group track's reference as a model object, as widgets hold it in their state.
 */
public interface TrackGroupRef extends unnamed.TrackGroupRef
{
}
