package com.drarovan.flt.document.core.iface;

import unnamed.CompletionListener;

/**
 * A document of the application as the engine sees it: whether it is loaded and has the engine,
 * and when the states of its plug-ins are saved.
 */
public interface Document {

    boolean isLoaded();

    /** The settings of the document (its tempo and arranger grid). */
    com.drarovan.ramona.core.Settings getSettings();

    boolean isEngineActive();

    /**
     * Runs the listener once the plug-ins have saved their states; with deactivate set the
     * plug-ins are then taken off the engine.
     */
    void runWhenPluginStatesSaved(boolean deactivate, CompletionListener listener);

    /** Where the document is stored (the recent-documents list opens it from there). */
    unnamed.CacheFile getLocation();

    /** The options the engine runs the document with. */
    com.drarovan.flt.prefs.EngineOptions getEngineOptions();
}
