/*
 * Adapts a preferences object to the device-host interface by answering every accessor from one of
 * two places: the shared PrefsService.INSTANCE singleton, or the document the service resolves for
 * this object. Nothing is cached here, so each document accessor asks the service again.
 */
package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import unnamed.Clip2;
import unnamed.Device2;
import unnamed.DeviceHost;
import unnamed.DocumentContext;

public abstract class AbstractPrefsContext
        extends PrefsBase
        implements DeviceHost
{
    protected AbstractPrefsContext()
    {
    }

    protected final void onAttach()
    {
    }

    public DocumentContext getDocument()
    {
        // The double cast needs the concrete subclass to be a DocumentContext itself, else this
        // throws ClassCastException; the service, not this object, picks which document is
        // returned.
        return (DocumentContext) PrefsService.INSTANCE.resolve((Context2) (DocumentContext) this);
    }

    public PrefsService getService()
    {
        return PrefsService.INSTANCE;
    }

    @Override
    public ServiceBase getServiceBase()
    {
        return getService();
    }

    @Override
    public DocumentContext getPrefsBase()
    {
        return getDocument();
    }

    @Override
    public Device2 getDevice()
    {
        return getService();
    }

    @Override
    public Context2 getContext()
    {
        return getDocument();
    }

    @Override
    public ServiceContext getPrefsContext()
    {
        return getService();
    }

    @Override
    public DocumentContext getClipEventCore()
    {
        return getDocument();
    }

    @Override
    public DocumentContext getGroup()
    {
        return getDocument();
    }

    @Override
    public Clip2 getClip()
    {
        return getService();
    }

    @Override
    public Object clone()
    {
        // Returns the resolved document, not a copy of this object.
        return getDocument();
    }
}
