package com.drarovan.flt.app;

import unnamed.ServiceContext;
import unnamed.StudioContext;

/**
 * The contexts of the application services and of the arranger that wrapped selections are built
 * on.
 */
public final class StudioContexts
{
    private final NamedContext serviceContext = new NamedContext("service");
    private final NamedContext arrangerContext = new NamedContext("arranger");
    private final NamedContext clipContext = new NamedContext("clip");

    public ServiceContext getServiceContext()
    {
        return serviceContext;
    }

    public StudioContext getArrangerContext()
    {
        return arrangerContext;
    }

    /** The context of the clip editor, that the clip's wrapped selections are built on. */
    public StudioContext getClipContext()
    {
        return clipContext;
    }
}
