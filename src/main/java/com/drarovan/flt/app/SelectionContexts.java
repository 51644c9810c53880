/*
 * Keeps one active-document selection context for cue markers and one for automation events, each
 * created once with its own key.
 */
package com.drarovan.flt.app;

import unnamed.ActiveDocumentSelectionContext;
import unnamed.SelectionContext;

/**
 * The contexts the cue marker and automation event selections are kept in.
 */
public final class SelectionContexts
{
    private final ActiveDocumentSelectionContext cueMarkerContext = new ActiveDocumentSelectionContext("cue_marker");
    private final ActiveDocumentSelectionContext automationEventContext =
        new ActiveDocumentSelectionContext("automation_event");

    /**
     * Returned as the wider SelectionContext type, and every call returns the same instance.
     */
    public SelectionContext cueMarkerContext()
    {
        return cueMarkerContext;
    }

    public SelectionContext automationEventContext()
    {
        return automationEventContext;
    }
}
