package com.drarovan.flt.document.core.iface;

/**
 * Context type that adds no members of its own.
 */
public interface SelectionMarker extends com.drarovan.ramona.core.Context2
{

    /** The marked entries (IndexedEntry items, highest index first). */
    unnamed.ObservableList getEntries();
}
