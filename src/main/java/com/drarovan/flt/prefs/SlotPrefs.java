/*
 * Holds SlotPref entries under a key and a layout fixed at creation: callers build it with create,
 * append entries with add in window order, and read them back by position with getCount and
 * getSlot.
 */
package com.drarovan.flt.prefs;

import java.util.ArrayList;
import java.util.List;

import unnamed.SlotLayout;

/**
 * The saved placements of the windows of one container in one slot layout, in window order.
 */
public final class SlotPrefs {

    private final Object key;
    private final SlotLayout layout;
    private final List<SlotPref> slots = new ArrayList<>();

    private SlotPrefs(final Object key, final SlotLayout layout) {
        this.key = key;
        this.layout = layout;
    }

    public static SlotPrefs create(final Object key, final SlotLayout layout) {
        return new SlotPrefs(key, layout);
    }

    public Object getKey() {
        return key;
    }

    public SlotLayout getLayout() {
        return layout;
    }

    public void add(final SlotPref pref) {
        slots.add(pref);
    }

    public int getCount() {
        return slots.size();
    }

    /**
     * The index runs from 0 to getCount() - 1; outside that range the list's get throws
     * IndexOutOfBoundsException.
     */
    public SlotPref getSlot(final int index) {
        return slots.get(index);
    }
}
