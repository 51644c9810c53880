/*
 * Builds ItemState records and answers whether a list of them holds a given item in a given state.
 * Each lookup compares items by reference, not equals, walks the list in order and returns at the
 * first match; a null list gives false. The three checks differ only in which flags must agree:
 * exact needs selected and hovered to match, flagged needs selected to match and the state to be
 * enabled, and partial needs only selected to match. The Object overloads repeat the NoteRef logic
 * for any item.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import java.util.List;

import unnamed.NoteRef;
import unnamed.ValueItem;

public class NoteStateLookup {
    public static ItemState createState(ValueItem noteRef, boolean a, boolean b, boolean c) {
        return new ItemState(noteRef, a, b, c);
    }

    /**
     * The overload is chosen by static type: a NoteRef argument uses this method, and anything
     * else uses the Object version below.
     */
    public static boolean containsExact(NoteRef item, boolean a, boolean b, List<ItemState> list) {
        if (list != null) {
            for(ItemState state : list) {
                if (item == state.getItem() && a == state.isSelected() && b == state.isHovered()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean containsFlagged(NoteRef item, boolean a, List<ItemState> list) {
        if (list != null) {
            for(ItemState state : list) {
                if (item == state.getItem() && a == state.isSelected() && state.isEnabled()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean containsPartial(NoteRef item, boolean a, List<ItemState> list) {
        if (list != null) {
            for(ItemState state : list) {
                // Hover and enabled state are not checked here, so this returns true whenever
                // containsExact or containsFlagged would for the same item and selected flag.
                if (item == state.getItem() && a == state.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * As containsExact(NoteRef, ...) for any item: items are matched by reference, so parameter
     * hosts, placeholders and gesture events are looked up the same way.
     */
    public static boolean containsExact(Object item, boolean a, boolean b, List<ItemState> list) {
        if (list != null) {
            for(ItemState state : list) {
                if (item == state.getItem() && a == state.isSelected() && b == state.isHovered()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** As containsFlagged(NoteRef, ...) for any item, matched by reference. */
    public static boolean containsFlagged(Object item, boolean a, List<ItemState> list) {
        if (list != null) {
            for(ItemState state : list) {
                if (item == state.getItem() && a == state.isSelected() && state.isEnabled()) {
                    return true;
                }
            }
        }
        return false;
    }
}
