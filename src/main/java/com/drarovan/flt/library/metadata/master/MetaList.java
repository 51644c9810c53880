package com.drarovan.flt.library.metadata.master;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list of metadata entries, read from or written to a cache file: its mode, whether it may hold
 * more than one entry, and the entries in order.
 */
public class MetaList {

    private final boolean mode;
    private final boolean multiEnabled;
    private final List<MetaItem> items;

    public MetaList(final boolean mode, final boolean multiEnabled, final List<MetaItem> items) {
        this.mode = mode;
        this.multiEnabled = multiEnabled;
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    public boolean getMode() {
        return mode;
    }

    public boolean isMultiEnabled() {
        return multiEnabled;
    }

    public int getItemCount() {
        return items.size();
    }

    public List<MetaItem> getItems() {
        return items;
    }
}
