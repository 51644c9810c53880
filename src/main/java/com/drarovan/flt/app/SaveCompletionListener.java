package com.drarovan.flt.app;

/**
 * Told when the save of a document that is about to be closed has ended: saved, or not (a save
 * already running, a read-only document, a cancelled dialog).
 */
@FunctionalInterface
public interface SaveCompletionListener
{
    void documentSaveCompleted(boolean saved);
}
