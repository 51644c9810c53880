package com.drarovan.flt.app;

import unnamed.Device;
import unnamed.DeviceChainContext;
import unnamed.NodeContext;
import unnamed.SelectionRoot;
import unnamed.ServiceContext;
import unnamed.SfxHandle;
import unnamed.SingletonContext;
import unnamed.StudioContext;
import unnamed.TimeSelectionContext;

/**
 * One context of the application that a shared selection, selector or singleton is built on,
 * known by its name. The application creates each one once and hands out the same one for as
 * long as it runs.
 */
public final class NamedContext implements SingletonContext, ServiceContext, StudioContext, DeviceChainContext,
    TimeSelectionContext, SelectionRoot, SfxHandle, NodeContext
{
    private final String name;

    public NamedContext(String name)
    {
        assert name != null;
        this.name = name;
    }

    @Override
    public String getName()
    {
        return name;
    }

    /** No device stands behind an application context. */
    @Override
    public Device getDevice()
    {
        return null;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
