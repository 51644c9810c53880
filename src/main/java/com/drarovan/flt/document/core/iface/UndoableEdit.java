package com.drarovan.flt.document.core.iface;

/**
 * Something whose changes are recorded for undo.
 */
public interface UndoableEdit {
}
