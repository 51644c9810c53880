package com.drarovan.flt.document.core.iface.clipboard;

import com.drarovan.ramona.core.Group;

import unnamed.ClipboardBuilder;
import unnamed.ClipboardContext;
import unnamed.Project;
import unnamed.Range;
import unnamed.SelectionRegion;
import unnamed.SelectionShape;
import unnamed.Session;
import unnamed.Track2;

import java.util.List;

/**
 * Copies items of some kind to the clipboard and pastes them back. A handler answers only for the
 * items it accepts; what it does not support it leaves to the defaults, which copy and paste
 * nothing.
 */
public interface ClipboardHandler {
    default boolean isEnabled() {
        return true;
    }

    default boolean accepts(final Group item) {
        return false;
    }

    default boolean canCopy(final List items) {
        return false;
    }

    /** Adds the items to the clipboard being built. */
    default void copy(final List items, final ClipboardBuilder clipboard) {
    }

    default boolean canPaste(final Range clipboard) {
        return false;
    }

    /** The project an accepted item belongs to. */
    default Project getRange(final Group item) {
        return null;
    }

    /** The project of the first of the items, or null when there are none. */
    default Project getProjectOf(final List items) {
        return items.isEmpty() ? null : getRange((Group) items.get(0));
    }

    /** The name of the undoable action that pastes the items. */
    default String getActionName(final List items) {
        return items.size() == 1 ? "Paste Item" : "Paste " + items.size() + " Items";
    }

    /** The clipboard entry for the copied content. */
    default Session createClipboardItem(final ClipboardContext item) {
        return null;
    }

    default void pasteNotes(final List items, final ClipboardContext pasteInfo) {
    }

    default SelectionShape createSelection(final Range selection, final Project range) {
        return null;
    }

    default SelectionRegion createSelectionRegion(final Range selection, final Project range) {
        return null;
    }

    /** The track whose editor shows a pasted item. */
    default Track2 getEditor(final Group item, final Range clipboard) {
        return null;
    }
}
