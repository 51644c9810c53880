package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The links of objects captured before a structural change, in the order they were captured, so
 * that the change can be undone with the links as they were.
 */
public class LinkState {

    private final List<Object> entries = new ArrayList<>();

    public void add(Object entry) {
        entries.add(entry);
    }

    public void clear() {
        entries.clear();
    }

    public List<Object> getEntries() {
        return Collections.unmodifiableList(entries);
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }
}
