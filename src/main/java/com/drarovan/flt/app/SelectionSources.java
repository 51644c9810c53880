/*
 * Creates the contexts behind the shared arranger, arranger overview and device chain selections
 * once, as final fields, and each getter returns its field unchanged, so all callers share one
 * context per key.
 */
package com.drarovan.flt.app;

import unnamed.ActiveDocumentSelectionContext;
import unnamed.DeviceChainContext;
import unnamed.SelectionContext;
import unnamed.TimeSelectionContext;

/**
 * The sources the application's shared selections (arranger, arranger overview, device chain)
 * are built on.
 */
public final class SelectionSources
{
    private final ActiveDocumentSelectionContext arrangerContext = new ActiveDocumentSelectionContext("arranger");
    private final ActiveDocumentSelectionContext arrangerOverviewContext =
        new ActiveDocumentSelectionContext("arranger_overview");
    /**
     * The same NamedContext class is returned below as both a DeviceChainContext and a
     * TimeSelectionContext.
     */
    private final NamedContext deviceChainContext = new NamedContext("device_chain");
    private final NamedContext arrangerOverviewTimeContext = new NamedContext("arranger_overview_time");

    public SelectionContext getArrangerContext()
    {
        return arrangerContext;
    }

    public SelectionContext getArrangerOverviewContext()
    {
        return arrangerOverviewContext;
    }

    /**
     * Callers see only the DeviceChainContext type, not the NamedContext behind it.
     */
    public DeviceChainContext getDeviceChainContext()
    {
        return deviceChainContext;
    }

    public TimeSelectionContext getArrangerOverviewTimeContext()
    {
        return arrangerOverviewTimeContext;
    }
}
