package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import unnamed.Clip2;
import unnamed.Device2;

/**
 * Base of the prefs contexts: each reports its service and the document it works on, under the
 * views the prefs code asks for.
 */
public abstract class PrefsBase {

    public abstract ServiceBase getServiceBase();

    public abstract unnamed.DocumentContext getPrefsBase();

    public abstract Device2 getDevice();

    public abstract Context2 getContext();

    public abstract ServiceContext getPrefsContext();

    public abstract unnamed.DocumentContext getClipEventCore();

    public abstract unnamed.DocumentContext getGroup();

    public abstract Clip2 getClip();
}
