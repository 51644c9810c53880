/*
 * Keeps a list of objects without duplicates, in insertion order, and fires a value change only
 * when an item is actually added or removed. The changed item is passed, with the other slot null.
 */
package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ChangeSupport;

/**
 * An observable collection of objects: listeners hear each object added or removed.
 */
public class ObjectCollection extends ChangeSupport {
    private final List items = new ArrayList();

    public boolean contains(Object item) {
        return items.contains(item);
    }

    public void add(Object item) {
        // An item already present, judged by equals, is ignored and fires nothing.
        if (!items.contains(item)) {
            items.add(item);
            fireValueChanged(this, item, null);
        }
    }

    public void remove(Object item) {
        // Fires only when an item was found and removed.
        if (items.remove(item))
            fireValueChanged(this, null, item);
    }

    public List getItems() {
        return Collections.unmodifiableList(items);
    }

    public int size() {
        return items.size();
    }
}
