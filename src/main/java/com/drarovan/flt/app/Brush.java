package com.drarovan.flt.app;

/**
 * Told when the save of a document view has ended: saved, or not (a save already running, a
 * read-only document, a cancelled dialog).
 */
@FunctionalInterface
public interface Brush {

    void documentSaveCompleted(boolean saved);
}
